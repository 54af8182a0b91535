/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout as its listeners,
 * header and footer creators see it. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /** 主题色资源：第一个是背景色，第二个是文字等前景色 */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** 不下拉也开始刷新（调用刷新监听），返回是否开始了 */
    boolean autoRefresh();

    /** 不上拉也开始加载更多（调用加载监听），返回是否开始了 */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    /** 设置是否已经没有更多数据（没有时不再加载更多） */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
