/*
 * Screen listing course playbacks within a date range, with pull-to-refresh and load-more. It
 * keeps the range as startDate and endDate in milliseconds and sends it, formatted, to the view
 * model's getData. Results and end-of-loading signals come back as LiveData events, which the
 * activity observes to replace or append rows and close the refresh and load-more indicators. The
 * view model also asks for the date picker; the chosen date moves one end of the range and reloads
 * from the first page. Watch clicks ask the view model for the playback URL.
 */
package com.daldalio.linkforparents.ui.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityCoursePlaybackBinding;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 类的用途：回放课界面
 */
public class CoursePlaybackActivity extends XgjMvvmActivity<ActivityCoursePlaybackBinding, CoursePlaybackViewModel> implements OnRefreshLoadMoreListener, CoursePlaybackListAdapter.OnItemClickListener, OnTimeSelectListener {

    private CoursePlaybackListAdapter mAdapter;
    private long startDate;
    private long endDate;

    /**
     * Records which end the open picker edits. Set in showDatePicker and read in onTimeSelect.
     */
    private boolean isStart = true;// true-选择开始时间  false-选择结束时间

    public static void start(Context context) {
        Intent intent = new Intent(context, CoursePlaybackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.coursePlaybackViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_playback;
    }

    @Override
    public CoursePlaybackViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(CoursePlaybackViewModel.class);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.playback));

        setList();
    }

    private void setList() {
        mViewDataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data. The first rows arrive through the refresh event.
        mAdapter = new CoursePlaybackListAdapter(mViewDataBinding.recyclerView, R.layout.list_item_course_playback, null);
        mAdapter.setOnItemClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Default range: the end is now and the start is 6 × 86,400,000 = 518,400,000 ms earlier.
        // Both keep the current time of day.
        endDate = System.currentTimeMillis();
        startDate = endDate - 6L * 1000 * 60 * 60 * 24;// 六天前（含今天共七天）
        mViewModel.startDateText.set(DateTimeUtil.getDateTimeString(startDate, "yyyy.M.d"));
        mViewModel.endDateText.set(DateTimeUtil.getDateTimeString(endDate, "yyyy.M.d"));
        
        // The first load shows a dialog. Pull gestures pass false.
        getData(true, true);
    }

    @Override
    public void initViewObservable() {
        // A refresh replaces the rows and a load-more appends them.
        mViewModel.getDataRefreshEvent().observe(this, dataList -> mAdapter.setNewData(dataList));
        mViewModel.getDataLoadMoreEvent().observe(this, dataList -> mAdapter.addData(dataList));
        // True closes the indicator in no-more-data mode, which stops further load-more. Null or
        // false only closes it.
        mViewModel.getFinishRefreshEvent().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                mViewDataBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mViewDataBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                mViewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewDataBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.getShowDateFilterEvent().observe(this, isStart -> showDatePicker(isStart));
    }

    /**
     * 获取数据
     *
     * @param showDialog
     * @param isRefresh
     */
    private void getData(boolean showDialog, boolean isRefresh) {
        // isRefresh true requests the first page and false requests the next one. Only the
        // formatted dates are sent, not the time of day.
        mViewModel.getData(DateTimeUtil.getDateString(startDate), DateTimeUtil.getDateString(endDate), showDialog, isRefresh);
    }

    private void showDatePicker(boolean isStart) {
        showKeyboard(false);

        this.isStart = isStart;

        // These locals shadow the fields, so the fields are reached through this.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The start picker is capped at the current end date, and the end picker starts at the
        // current start date and runs to now, so the start can never be picked after the end.
        // Calendar months are zero-based, so the 1 in the month slot is the second month.
        if (isStart) {
            startDate.set(2020, 1, 1);
            endDate.setTimeInMillis(this.endDate);
        } else {
            startDate.setTimeInMillis(this.startDate);
            endDate.setTimeInMillis(System.currentTimeMillis());
        }

        TimePickerView pvTime = new TimePickerBuilder(this, this)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.textColorHint))//取消按钮文字颜色
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();

        // Preselects the current value of whichever end is being edited.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(isStart ? this.startDate : this.endDate);
        pvTime.setDate(date);
        pvTime.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(false, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false, false);
    }

    @Override
    public void onWatchClicked(CoursePlayback coursePlayback) {
        // Guards against a click arriving before the view model is set.
        if (mViewModel != null) {
            mViewModel.getCoursePlaybackUrl(coursePlayback);
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Only the end that was opened in showDatePicker changes; the other end keeps its value.
        if (isStart) {
            startDate = date.getTime();
            mViewModel.startDateText.set(DateTimeUtil.getDateTimeString(startDate, "yyyy.M.d"));
        } else {
            endDate = date.getTime();
            mViewModel.endDateText.set(DateTimeUtil.getDateTimeString(endDate, "yyyy.M.d"));
        }

        // 新的时间范围从第一页重新加载，上一个范围的"没有更多"不再适用
        mViewDataBinding.smartRefreshLayout.setNoMoreData(false);
        // Reloads the first page with a dialog.
        getData(true, true);
    }

}
