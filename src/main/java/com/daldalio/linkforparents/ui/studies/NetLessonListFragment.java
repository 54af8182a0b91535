/*
 * Lists the user's online lessons with pull-to-refresh, and reloads when the network comes back or
 * when certain app-wide events arrive. It asks its view model for data and reacts to four
 * view-model events: new data replaces the adapter contents, finish ends the refresh spinner,
 * error checks connectivity, and net success marks the list as loaded. firstInit turns false once
 * any response or error arrives, and loaded turns true after a successful fetch. Retries from
 * onResume and the network receiver run only between the two, after an answer came but before any
 * success. The receiver lives from onResume to onPause, and the EventBus subscription from
 * initView to onDestroyView.
 */
package com.daldalio.linkforparents.ui.studies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.FragmentNetLessonListBinding;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.ui.lesson.NetLessonDetailActivity;
import com.daldalio.linkforparents.ui.lesson.NetLessonListAdapter;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;
import com.daldalio.xgjframe.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetLessonListFragment extends XgjMvvmFragment<FragmentNetLessonListBinding, NetLessonListViewModel> implements OnRefreshListener, NetLessonListAdapter.OnItemClickListener {

    private NetworkReceiver networkChangedReceiver;

    private NetLessonListAdapter adapter;

    /**
     * Set true by the net-success event and never reset, so automatic retries stop after the first
     * good fetch.
     */
    private boolean loaded = false;

    /**
     * Stays true until the view model answers, so a retry cannot start while the first load is
     * still running.
     */
    private boolean firstInit = true;

    @Override
    public int getBindingVariable() {
        return BR.netLessonListViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_lesson_list;
    }

    @Override
    public NetLessonListViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(NetLessonListViewModel.class);
    }

    @Override
    public void initView(View view) {
        setList();
        EventBus.getDefault().register(this);
        networkChangedReceiver = new NetworkReceiver();
    }

    private void setList() {
        mViewDataBinding.smartRefreshLayout.setOnRefreshListener(this);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // Starts with no data; the list is filled by the data refresh event.
        adapter = new NetLessonListAdapter(mViewDataBinding.recyclerView, R.layout.list_item_net_lesson, null);
        adapter.setOnItemClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load shows a loading indicator, so a failure raises the error event instead of
        // the finish-refresh event.
        mViewModel.getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when an earlier answer came back without success and the list is still
        // empty, for example when the first load failed while offline.
        if (!loaded && !firstInit && mViewModel != null && adapter != null && adapter.getData().size() == 0 && mViewModel != null) {
            mViewModel.getData(true);
        }
        if (networkChangedReceiver != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered here and unregistered in onPause, so connectivity changes are only
            // handled while the fragment is resumed.
            mActivity.registerReceiver(networkChangedReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        if (networkChangedReceiver != null)
            mActivity.unregisterReceiver(networkChangedReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getDataRefreshEvent().observe(this, netLessons -> {
            firstInit = false;
            adapter.setNewData(netLessons);
            // The whole list comes in one response with no paging, so load-more is switched off.
            mViewDataBinding.smartRefreshLayout.setNoMoreData(true);
        });
        mViewModel.getFinishRefreshEvent().observe(this, aVoid -> {
            firstInit = false;
            mViewDataBinding.smartRefreshLayout.finishRefresh();
        });
        mViewModel.getDataErrorEvent().observe(this, aVoid -> {
            firstInit = false;
            checkNetwork();
        });
        mViewModel.getDataFromNetSuccessEvent().observe(this, aVoid -> loaded = true);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    /**
     * Fetches without the loading indicator, so the call ends through the finish-refresh event and
     * never the error event.
     */
    public void reload() {
        if (mViewModel != null) mViewModel.getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.getData(false);
    }

    @Override
    public void onItemClicked(NetLesson netLesson) {
        if (mActivity != null && netLesson != null) {
            // Only lessons from the ended group open the detail page without the live part.
            boolean showLive = netLesson.getListType() != NetLessonListViewModel.LIST_TYPE_END;
            NetLessonDetailActivity.start(mActivity, netLesson, showLive);
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // Any active network hides the error view, but a refetch runs only when an answer came
            // back without a successful load.
            if (activeNetInfo != null) {
                showNetWorkErrView(false);
                if (!loaded && !firstInit && mViewModel != null)
                    mViewModel.getData(false);
            }
        }
    }

    private void checkNetwork() {
        // The error view is shown only when there is no connection; an error while connected
        // leaves it hidden.
        if (!NetworkUtils.isNetworkConnected(mActivity)) {
            showNetWorkErrView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        // event codes that change the lesson list
        switch (msg.getCode()) {
            // These three codes trigger a silent refetch; any other code is ignored.
            case 3:
            case 4:
            case 8:
                mViewModel.getData(false);
                break;
        }
    }
}
