/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a view shown at the top while
 * the layout refreshes. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** 头部的视图（通常就是实现者自己） */
    View getView();

    /** 主题色：第一个是背景色，第二个是前景色 */
    default void setPrimaryColors(@ColorInt int... colors) {
    }

    /** 刷新状态变化 */
    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
