/*
 * Hosts two tabs in a ViewPager with a sliding tab strip: the schedule table at position 0 and the
 * net lesson list at position 1. It tells its view model whether playback should be visible, which
 * holds only on the first tab. Child fragments already held by the child fragment manager are
 * reused rather than created again. The net lesson list reloads whenever its tab is selected, and
 * when onCurrent runs while that tab is current.
 */
package com.daldalio.linkforparents.ui.studies;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.FragmentStudiesBinding;
import com.daldalio.linkforparents.ui.main.MainPagerAdapter;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;
import com.daldalio.xgjframe.imkit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StudiesFragment extends XgjMvvmFragment<FragmentStudiesBinding, StudiesViewModel>
        implements ViewPager.OnPageChangeListener {

    private ScheduleTableFragment scheduleTableFragment;
    private NetLessonListFragment netLessonListFragment;
    /**
     * Starts at 0 and changes only in onPageSelected; both reload checks depend on it.
     */
    private int currentPosition = 0;

    @Override
    public void initData() {

    }

    @Override
    public StudiesViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(StudiesViewModel.class);
    }


    @Override
    public int getBindingVariable() {
        return BR.studiesViewModel;
    }



    @Override
    public void initView(View rootView) {
        setCustomToolbar();
        initTabWithViewPager();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_studies;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    private void setCustomToolbar() {
        // Without an attached activity no padding is applied.
        if (mActivity == null)
            return;
        // The toolbar is disabled, so on Lollipop and newer the container is padded down by the
        // status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(mActivity);
            mViewDataBinding.container.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void initTabWithViewPager() {
        //标签和fragment
        String[] mTitles = new String[]{getString(R.string.schedule_table), getString(R.string.my_net_lesson)};
        List<Fragment> mFragments = new ArrayList<>();

        // Both references are reset before the scan, so only fragments present in the child
        // manager are reused.
        scheduleTableFragment = null;
        netLessonListFragment = null;
        // After recreation the child manager may still hold the tab fragments, and reusing them
        // avoids adding duplicate instances.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ScheduleTableFragment) {
                scheduleTableFragment = (ScheduleTableFragment) fragment;
            } else if (fragment instanceof NetLessonListFragment) {
                netLessonListFragment = (NetLessonListFragment) fragment;
            }
        }
        //课表
        if (scheduleTableFragment == null)
            scheduleTableFragment = new ScheduleTableFragment();
        //我的网课
        if (netLessonListFragment == null)
            netLessonListFragment = new NetLessonListFragment();
        // The add order fixes the tab indices: 0 for the schedule and 1 for net lessons. It must
        // match mTitles and the position checks in onPageSelected and onCurrent.
        mFragments.add(scheduleTableFragment);
        mFragments.add(netLessonListFragment);


        mViewDataBinding.viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), mFragments));
        mViewDataBinding.viewPager.addOnPageChangeListener(this);
        mViewDataBinding.slidingTabLayout.setViewPager(mViewDataBinding.viewPager, mTitles);

        // Set explicitly because adding the page listener does not report the initial page 0.
        mViewModel.setPlaybackVisible(true);
    }


    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if(mViewModel != null) {
            mViewModel.setPlaybackVisible(position == 0);
        }
        if (currentPosition == 1 && netLessonListFragment != null) {
            netLessonListFragment.reload();
        }
    }

    /**
     * Only reloads when the net lesson tab is the current page; on the schedule tab it does
     * nothing.
     */
    public void onCurrent() {
        //网课界面刷新数据
        if (currentPosition == 1 && netLessonListFragment != null)
            netLessonListFragment.reload();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
