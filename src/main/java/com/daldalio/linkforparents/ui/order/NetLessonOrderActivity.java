/*
 * Shows the stored user's net lesson orders in a vertical list inside a layout that supports
 * pull-to-refresh and load-more. The activity sets up the layout and adapter in initView and
 * starts the first page load in initData. It then turns the view model's four events into adapter
 * updates and end-of-refresh or end-of-load calls on the layout. Pull and scroll gestures call
 * back into getData with different flags, so the view model keeps the paging state and the
 * activity only renders what it is sent.
 */
package com.daldalio.linkforparents.ui.order;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityNetLessonOrderBinding;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;

/*
 * 我的订单页面
 */
public class NetLessonOrderActivity extends XgjMvvmActivity<ActivityNetLessonOrderBinding, NetLessonOrderViewModel> implements OnRefreshLoadMoreListener, NetLessonOrderListAdapter.OnItemClickListener {

    private NetLessonOrderListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, NetLessonOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.netLessonOrderViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_lesson_order;
    }

    @Override
    public NetLessonOrderViewModel getViewModel() {
        // The shared factory supplies the repository that the view model's constructor needs, and
        // ViewModelProviders hands back the same instance across configuration changes of this
        // activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(NetLessonOrderViewModel.class);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.my_order));
        setList();
    }

    private void setList() {
        mViewDataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data, and rows arrive only through the refresh and load-more
        // observers registered in initViewObservable.
        adapter = new NetLessonOrderListAdapter(mViewDataBinding.recyclerView, R.layout.list_item_net_lesson_order, null);
        adapter.setOnItemClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This is the first load: it shows a progress dialog and resets paging to page 1.
        mViewModel.getData(true, true);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getDataRefreshEvent().observe(this, messages -> {
            // A refresh replaces every row, so reloading after several pages does not keep the
            // older pages on screen.
            adapter.setNewData(messages);
        });
        mViewModel.getDataLoadMoreEvent().observe(this, messages -> {
            // Load-more appends the next page after the rows already shown.
            adapter.addData(messages);
        });
        mViewModel.getFinishRefreshEvent().observe(this, b -> {
            // True means the page came back shorter than a full page, so the layout is put in its
            // no-more-data state; null or false only stops the animation.
            if (b != null && b) {
                mViewDataBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mViewDataBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, b -> {
            if (b != null && b) {
                mViewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewDataBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down reloads from page 1 without a dialog, and scrolling to the end asks for the
        // next page, also without a dialog.
        mViewModel.getData(false, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.getData(false, false);
    }

    @Override
    public void onItemClicked(NetLessonOrder netLessonOrder) {

    }
}
