package com.daldalio.linkforparents.ui.mine;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.databinding.FragmentMineBinding;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.linkforparents.ui.bind.BoundStudentsActivity;
import com.daldalio.linkforparents.ui.bind.FindStudentActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.order.NetLessonOrderActivity;
import com.daldalio.linkforparents.ui.settings.SettingsActivity;
import com.daldalio.linkforparents.ui.student.StudentHomePageActivity;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"：头部卡片进入个人资料，下面是学员主页、已绑定学员、添加学员、我的订单、扫一扫、设置。
 * 其他学员有未读时"绑定的学员"显示红点。
 */
public class MineFragment extends XgjMvvmFragment<FragmentMineBinding, MineViewModel> {

    private MineMenuAdapter menuAdapter;

    @Override
    public MineViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(MineViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.mineViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        setToolbarState(new ToolbarState.Builder().setShowBack(false).setTitle(getString(R.string.mine)).build());

        List<MineMenuAdapter.MenuItem> items = new ArrayList<>();
        items.add(new MineMenuAdapter.MenuItem(R.string.mine_student_home, () -> mViewModel.startStudentHome()));
        items.add(new MineMenuAdapter.MenuItem(R.string.bound_students, () -> {
            BoundStudentsActivity.start(mActivity);
            StatUtil.onStatEvent(mActivity, "mine_bind_person");
        }));
        items.add(new MineMenuAdapter.MenuItem(R.string.add_bind, () -> FindStudentActivity.start(mActivity)));
        items.add(new MineMenuAdapter.MenuItem(R.string.my_order, () -> {
            NetLessonOrderActivity.start(mActivity);
            StatUtil.onStatEvent(mActivity, "mine_payrecord");
        }));
        items.add(new MineMenuAdapter.MenuItem(R.string.mine_scan, () -> {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).startScan();
            }
            StatUtil.onStatEvent(mActivity, "mine_qrcode");
        }));
        items.add(new MineMenuAdapter.MenuItem(R.string.settings, () -> {
            SettingsActivity.start(mActivity);
            StatUtil.onStatEvent(mActivity, "mine_setting");
        }));
        menuAdapter = new MineMenuAdapter(items);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewDataBinding.recyclerView.setNestedScrollingEnabled(false);
        mViewDataBinding.recyclerView.setAdapter(menuAdapter);

        mViewDataBinding.smartRefreshLayout.setEnableLoadMore(false);
        mViewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getUserDetail());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mViewModel.setUserData();
        mViewModel.getUserDetail();
        checkOtherStudentUnread();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getRefreshFinishEvent().observe(getViewLifecycleOwner(), v -> mViewDataBinding.smartRefreshLayout.finishRefresh());
        mViewModel.getStartStudentHomeEvent().observe(getViewLifecycleOwner(), student -> StudentHomePageActivity.start(mActivity, student));
    }

    /**
     * 其他学员在H5聊天里有未读时，"绑定的学员"显示红点（数据由MainViewModel.getH5ChatUnread存入LFPCache）
     */
    public void checkOtherStudentUnread() {
        if (menuAdapter == null) {
            return;
        }
        boolean unread = false;
        List<H5IMUnread> unreads = LFPCache.getOtherStudentUnreadCounts();
        if (unreads != null) {
            for (H5IMUnread item : unreads) {
                if (item.isUnread()) {
                    unread = true;
                    break;
                }
            }
        }
        menuAdapter.setUnread(R.string.bound_students, unread);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        // 2：头像/昵称已修改；8：切换了学员
        if (msg.getCode() == 2 || msg.getCode() == 8) {
            mViewModel.setUserData();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
