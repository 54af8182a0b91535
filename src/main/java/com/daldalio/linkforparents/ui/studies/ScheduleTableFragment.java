/*
 * Shows a month calendar that marks days having courses, plus a refreshable list of the selected
 * day's courses, all loaded through the view model. Calendar, refresh, EventBus and connectivity
 * callbacks send requests to the view model, and its LiveData events return results that are
 * applied only when their date still matches what is on screen. The scheduleLoaded, courseLoaded
 * and firstInit flags decide whether onResume and the network receiver retry a load. Course taps
 * open a web page or a live room through view model events.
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
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.FragmentScheduleTableBinding;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.ScheduleCourseEventData;
import com.daldalio.linkforparents.entity.ScheduleExistEventData;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.linkforparents.ui.course.CourseListAdapter;
import com.daldalio.linkforparents.ui.live.LiveRoomHelper;
import com.daldalio.xgjframe.entity.H5JumpModel;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.util.NetworkUtils;
import com.daldalio.xgjframe.webkit.WebUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleTableFragment extends XgjMvvmFragment<FragmentScheduleTableBinding, ScheduleTableViewModel> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, OnRefreshListener, CourseListAdapter.OnItemClickListener {

    private CalendarView mCalendarView;
    private CourseListAdapter adapter;
    private boolean scheduleLoaded = false;//日程是否加载成功
    private boolean courseLoaded = false;//课程表是否加载成功
    /**
     * Cleared by the first result, by a data error, or by an early return in
     * getCurrentMonthExists. Retries in onResume and NetworkReceiver wait until it is false, so
     * they never run while the first request is still unanswered.
     */
    private boolean firstInit = true;//日程或者课程表是否第一次请求
    /**
     * Built once in initView, registered in each onResume and unregistered in each onPause, so it
     * only listens while the fragment is resumed.
     */
    private NetworkReceiver networkChangedReceiver;

    @Override
    public int getBindingVariable() {
        return BR.scheduleTableViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_table;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public ScheduleTableViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ScheduleTableViewModel.class);
    }

    @Override
    public void initView(View view) {
        setCustomToolbar();
        // initCalendar runs before setList, so mCalendarView is set before the refresh listener
        // can fire; onRefresh relies on this because it does not null-check it.
        initCalendar();
        setList();
        // Paired with the unregister in onDestroy; onEventMainThread receives messages only
        // between the two.
        EventBus.getDefault().register(this);
        networkChangedReceiver = new NetworkReceiver();
    }

    @Override
    public void initData() {
        // The month's marked days and the selected day's course list are requested independently,
        // and each result arrives through its own observer in initViewObservable.
        getCurrentMonthExists(true, true);
        getCurrentDayScheduleCourses(mCalendarView.getSelectedCalendar());
    }

    private void setCustomToolbar() {
        if (mViewModel == null) {
            return;
        }
        // Same year-and-month title pattern that onMonthChange builds by hand, with the month not
        // zero-padded.
        String today = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy年M月");
        mViewModel.setTitle(today);
    }

    private void setList() {
        mViewDataBinding.smartRefreshLayout.setOnRefreshListener(this);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; updateScheduleCourseList fills it through setNewData.
        adapter = new CourseListAdapter(mViewDataBinding.recyclerView, R.layout.list_item_course, null);
        adapter.setOnItemClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    private void initCalendar() {
        mCalendarView = mViewDataBinding.calendarView;
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        Map<String, Calendar> map = new HashMap<>();
        // An empty scheme map leaves no day marked until updateScheduleExistScheme supplies real
        // marks.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Turns a millisecond timestamp into a library Calendar with one scheme attached, so the day
     * is drawn as marked. java.util.Calendar months start at 0, hence the +1; a March timestamp
     * gives MONTH 2, stored as month 3.
     */
    private Calendar getSchemeCalendar(long time) {
        java.util.Calendar temp = java.util.Calendar.getInstance();
        temp.setTimeInMillis(time);
        Calendar calendar = new Calendar();
        calendar.setYear(temp.get(java.util.Calendar.YEAR));
        calendar.setMonth(temp.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(temp.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * 获取当前月的所有日期
     */
    private void getCurrentMonthExists(boolean refresh, boolean first) {
        // Clearing firstInit on these early exits lets onResume and the receiver retry later
        // instead of waiting for a response that was never requested.
        if (mCalendarView == null || mViewModel == null) {
            firstInit = false;
            return;
        }
        List<Calendar> calendarList = mCalendarView.getCurrentMonthCalendars();
        if (calendarList == null || calendarList.isEmpty()) {
            firstInit = false;
            return;
        }
        // One timestamp per calendar of the displayed month, in the same order.
        // updateScheduleExistScheme later compares a response's date with the first of these
        // values.
        long[] days = new long[calendarList.size()];
        for (int i = 0; i < calendarList.size(); i++) {
            Calendar iterator = calendarList.get(i);
            days[i] = getCalendarDateInMillis(iterator);
        }
        mViewModel.getScheduleExistData(days, refresh, first);

    }

    /**
     * Returns 0 for null. Otherwise it builds an unpadded year-month-day string (the fifth of
     * March gives "-3-5" after the year) and lets TimeUtil parse it. Every date sent or compared
     * here goes through this method, so requests and responses use the same value.
     */
    private long getCalendarDateInMillis(Calendar calendar) {
        if (calendar == null) {
            return 0L;
        }
        return TimeUtil.getLongDateFromFormatString(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    private void getCurrentDayScheduleCourses(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        if (mViewModel == null) {
            return;
        }
        long date = getCalendarDateInMillis(calendar);
        // A non-positive value means no usable date, including the 0 returned for a null calendar.
        if (date <= 0) {
            return;
        }
        mViewModel.getScheduleCourseList(date);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only parts that never loaded, and only once the first attempt has answered or
        // failed.
        if (!scheduleLoaded && !firstInit) {
            getCurrentMonthExists(true, true);
        }
        if (!courseLoaded && !firstInit && mCalendarView != null) {
            getCurrentDayScheduleCourses(mCalendarView.getSelectedCalendar());
        }
        if (networkChangedReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mActivity.registerReceiver(networkChangedReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        if (networkChangedReceiver != null) {
            mActivity.unregisterReceiver(networkChangedReceiver);
        }
        super.onPause();
    }

    @Override
    public void initViewObservable() {
        // Both result observers set their loaded flag even when the update method dropped the data
        // as stale.
        mViewModel.getScheduleDataRefreshEvent().observe(this, new Observer<ScheduleExistEventData>() {
            @Override
            public void onChanged(@Nullable ScheduleExistEventData scheduleExistEventData) {
                updateScheduleExistScheme(scheduleExistEventData);
                scheduleLoaded = true;
                firstInit = false;
            }
        });
        mViewModel.getCourseDataRefreshEvent().observe(this, new Observer<ScheduleCourseEventData>() {
            @Override
            public void onChanged(@Nullable ScheduleCourseEventData scheduleCourseEventData) {
                updateScheduleCourseList(scheduleCourseEventData);
                courseLoaded = true;
                firstInit = false;
            }
        });
        // Ends the pull-to-refresh animation started by onRefresh.
        mViewModel.getFinishRefreshEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mViewDataBinding.smartRefreshLayout.finishRefresh();
            }
        });
        // A failed load clears firstInit so the resume and connectivity retries can run. The error
        // view appears only if the device is offline.
        mViewModel.getDataErrorEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                firstInit = false;
                checkNetwork();
            }
        });
        mViewModel.getStartWebActivityEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                startWebActivity(s);
            }
        });
        mViewModel.getCalendarPreEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onCalendarPreClick();
            }
        });
        mViewModel.getCalendarNextEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onCalendarNextClick();
            }
        });
        mViewModel.getShowBottomLoadingEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                showBottomLoading(show);
            }
        });
        mViewModel.getEnterLiveRoomEvent().observe(this, new Observer<LiveRoomData>() {
            @Override
            public void onChanged(@Nullable LiveRoomData data) {
                enterLiveRoom(data);
            }
        });
    }

    private void enterLiveRoom(LiveRoomData data) {
        if (mActivity == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // Without a stored user the live room is not opened. Otherwise the room data is filled
        // with that user's nickname and avatar first.
        User user = AppRepository.getInstance(mActivity).getUser();
        if (user == null) {
            return;
        }
        data.setNickName(user.getNickname());
        data.setAvatar(user.getAvatar());
        LiveRoomHelper.enterLiveRoom(mActivity, data);
    }

    private void showBottomLoading(boolean show) {
        // Visibility is only raised to VISIBLE here. Hiding is left to loading(false).
        if (show && !mViewDataBinding.viewBottomLoading.isShown()) {
            mViewDataBinding.viewBottomLoading.setVisibility(View.VISIBLE);
        }
        mViewDataBinding.viewBottomLoading.loading(show);
    }

    private void updateScheduleExistScheme(ScheduleExistEventData data){
        if (mCalendarView == null || data == null) {
            return;
        }
        List<Calendar> calendarList = mCalendarView.getCurrentMonthCalendars();
        if (calendarList == null || calendarList.isEmpty()) {
            return;
        }
        // The first calendar of the displayed month identifies the month. A response whose date
        // differs, for example one that arrives after the user scrolled to another month, is
        // ignored.
        Calendar iterator = calendarList.get(0);
        if (iterator == null || !iterator.isAvailable()) {
            return;
        }
        long date = getCalendarDateInMillis(iterator);
        if (data.getDate() != date) {
            return;
        }
        List<ScheduleCourseExist> listBeans = data.getData();
        Map<String, Calendar> map = new HashMap<>();
        if (listBeans != null && !listBeans.isEmpty()) {
            for (ScheduleCourseExist beanIterator : listBeans) {
                // Only entries whose exitCourse equals 1 get a mark. Keys come from the scheme
                // calendar's toString, so duplicate dates collapse into one entry.
                if (beanIterator.exitCourse == 1) {
                    map.put(getSchemeCalendar(beanIterator.scheduleDate).toString(), getSchemeCalendar(beanIterator.scheduleDate));
                }
            }
        }
        // Replaces the whole scheme map, so marks from the previous month or response disappear.
        mCalendarView.setSchemeDate(map);
    }

    private void updateScheduleCourseList(ScheduleCourseEventData data) {
        if (adapter == null) {
            return;
        }
        if (mCalendarView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (mViewModel == null) {
            return;
        }
        // Same staleness rule as the month marks: data for a day other than the one now selected
        // is dropped.
        Calendar calendar = mCalendarView.getSelectedCalendar();
        if (calendar == null || !calendar.isAvailable()) {
            return;
        }
        long date = getCalendarDateInMillis(calendar);
        if (data.getDate() != date) {
            return;
        }
        List<ScheduleCourse> listBeans = data.getData();
        adapter.setNewData(listBeans);
        // show is true for a null or empty list. A non-empty list also sets no-more-data on the
        // refresh layout.
        boolean show = listBeans == null || listBeans.isEmpty();
        mViewModel.showCourseView(show);
        if (mViewDataBinding != null && !show) {
            mViewDataBinding.smartRefreshLayout.setNoMoreData(true);
        }
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkConnected(mActivity)) {// 检查网络
            showNetWorkErrView(true);
        }
    }

    private void startWebActivity(String link) {
        H5JumpModel h5JumpBean = new H5JumpModel();
        h5JumpBean.setLink(link);
        WebUtil.goWebView(mActivity, h5JumpBean, mViewModel);
    }

    private void onCalendarPreClick() {
        if (mCalendarView != null) {
            mCalendarView.scrollToPre(true);
        }
    }

    private void onCalendarNextClick() {
        if (mCalendarView != null) {
            mCalendarView.scrollToNext(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        // Message code 8 reloads both the month marks and the selected day's courses, with the
        // same arguments as a pull refresh.
        if (msg.getCode() == 8) {
            getCurrentMonthExists(true, false);
            if (mCalendarView != null) {
                getCurrentDayScheduleCourses(mCalendarView.getSelectedCalendar());
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Fires for clicks and for programmatic selection alike; each one requests that day's
        // courses.
        getCurrentDayScheduleCourses(calendar);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The title is updated before the marks for the new month are requested. refresh is false
        // here, unlike initData and onRefresh.
        if (mViewModel != null) {
            mViewModel.setTitle(year + "年" + month + "月");
        }
        getCurrentMonthExists(false, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads both data sets. The spinner stops when the view model posts the finish-refresh
        // event.
        getCurrentMonthExists(true, false);
        getCurrentDayScheduleCourses(mCalendarView.getSelectedCalendar());
    }

    @Override
    public void onTakeClassClicked(ScheduleCourse course) {
        if (mViewModel != null) {
            // getLiveRoomData receives the tapped course.
            mViewModel.getLiveRoomData(course);
        }
    }

    @Override
    public void onItemClicked(ScheduleCourse course) {
        if (mViewModel != null) {
            mViewModel.getCourseH5Url(course);
        }
    }

    /**
     * Inner class, so it reads and changes the fragment's flags and calls its methods directly.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // Any active network hides the error view and retries whatever has not loaded yet.
            if (networkInfo != null) {
                showNetWorkErrView(false);
                if (!scheduleLoaded && !firstInit) {
                    getCurrentMonthExists(true, true);
                }
                if (!courseLoaded && !firstInit) {
                    // A missing calendar view skips only the course retry; the schedule retry
                    // above has already run.
                    if (mCalendarView == null) {
                        return;
                    }
                    getCurrentDayScheduleCourses(mCalendarView.getSelectedCalendar());
                }
            } else {
                // With no network, only the month marks are retried; the course list is not.
                if (!scheduleLoaded && !firstInit) {
                    getCurrentMonthExists(true, true);
                }
            }
        }
    }
}
