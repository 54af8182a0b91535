/*
 * Backs a timetable screen with two loads. For a range of days it reads per-day existence rows
 * from the local database and posts them if there is one row per day. It then always asks the
 * server, stores that answer and posts it again. For one day it checks a per-day cache flag, reads
 * cached courses if the flag is set, and at the same time fetches that day's courses from the
 * server. It replaces the stored rows for that date, marks the date and posts the list. Results
 * reach the view only through lazily created single-shot events and the observable visibility
 * fields.
 */
package com.daldalio.linkforparents.ui.studies;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.ScheduleCourseEventData;
import com.daldalio.linkforparents.entity.ScheduleExistEventData;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.request.ScheduleCourseRequest;
import com.daldalio.linkforparents.entity.api.request.ScheduleExistRequest;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleTableViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableField<String> titleText = new ObservableField<>("");
    /**
     * Hold View visibility constants; clearAllCourseView sets both list and empty views to GONE,
     * and only showCourseView makes one of them VISIBLE again.
     */
    public ObservableInt courseListVisible = new ObservableInt(View.GONE);
    public ObservableInt courseEmptyVisible = new ObservableInt(View.GONE);
    /**
     * Always set together with a post on showBottomLoadingEvent, so the field and the event carry
     * the same state.
     */
    public ObservableInt bottomLoadingVisible = new ObservableInt(View.GONE);

    /**
     * These commands only fire the calendar events; moving the calendar is left to whoever
     * observes them.
     */
    public BindingCommand onPreClickCommand = new BindingCommand(() -> getCalendarPreEvent().call());
    public BindingCommand onNextClickCommand = new BindingCommand(() -> getCalendarNextEvent().call());

    //刷新课表数据
    private SingleLiveEvent<ScheduleExistEventData> scheduleDataRefreshEvent;

    /**
     * Posted both from the cached read and after the remote save, so an observer can receive the
     * same day twice, cached list first and server list later.
     */
    private SingleLiveEvent<ScheduleCourseEventData> courseDataRefreshEvent;


    /**
     * Fired when the remote existence request ends, whether it succeeds or fails, and also when
     * the user has no company id.
     */
    private SingleLiveEvent<Void> finishRefreshEvent;

    /**
     * Fired only when the caller passed showErrorWindow as true.
     */
    private SingleLiveEvent<Void> dataErrorEvent;

    //跳转课程webView
    private SingleLiveEvent<String> startWebActivityEvent;

    private SingleLiveEvent<Void> calendarPreEvent;

    private SingleLiveEvent<Void> calendarNextEvent;
    /**
     * Carries the same Boolean that bottomLoadingVisible is set from.
     */
    private SingleLiveEvent<Boolean> showBottomLoadingEvent;

    //进入直播间
    private SingleLiveEvent<LiveRoomData> enterLiveRoomEvent;

    public ScheduleTableViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Each getter passes the current field to createLiveData and stores what comes back, so code
     * here reaches every event through its getter rather than the raw field.
     */
    public SingleLiveEvent<ScheduleExistEventData> getScheduleDataRefreshEvent() {
        scheduleDataRefreshEvent = createLiveData(scheduleDataRefreshEvent);
        return scheduleDataRefreshEvent;
    }

    public SingleLiveEvent<ScheduleCourseEventData> getCourseDataRefreshEvent() {
        courseDataRefreshEvent = createLiveData(courseDataRefreshEvent);
        return courseDataRefreshEvent;
    }

    public SingleLiveEvent<Void> getFinishRefreshEvent() {
        finishRefreshEvent = createLiveData(finishRefreshEvent);
        return finishRefreshEvent;
    }

    public SingleLiveEvent<Void> getDataErrorEvent() {
        dataErrorEvent = createLiveData(dataErrorEvent);
        return dataErrorEvent;
    }

    public SingleLiveEvent<String> getStartWebActivityEvent() {
        startWebActivityEvent = createLiveData(startWebActivityEvent);
        return startWebActivityEvent;
    }

    public SingleLiveEvent<Void> getCalendarPreEvent() {
        calendarPreEvent = createLiveData(calendarPreEvent);
        return calendarPreEvent;
    }

    public SingleLiveEvent<Void> getCalendarNextEvent() {
        calendarNextEvent = createLiveData(calendarNextEvent);
        return calendarNextEvent;
    }

    public SingleLiveEvent<Boolean> getShowBottomLoadingEvent() {
        showBottomLoadingEvent = createLiveData(showBottomLoadingEvent);
        return showBottomLoadingEvent;
    }

    public SingleLiveEvent<LiveRoomData> getEnterLiveRoomEvent() {
        enterLiveRoomEvent = createLiveData(enterLiveRoomEvent);
        return enterLiveRoomEvent;
    }

    public void setTitle(String title){
        titleText.set(title);
    }

    //获取指定日期范围内每天排课情况
    public void getScheduleExistData(long[] severalDays, boolean showErrorWindow, boolean showToast) {
        // Returning on a null or empty range keeps the later reads of severalDays[0] and of the
        // last index in range.
        if (severalDays == null || severalDays.length == 0)
            return;

        // The database read comes first, and its handler always goes on to the remote request,
        // even when the cache is complete.
        addSubscribe(model.getScheduleCourseExistListByDates(severalDays).compose(RxUtil.<List<ScheduleCourseExist>>applySchedulers())
                .subscribe(list -> dealLocalScheduleExistData(list, severalDays, showErrorWindow, showToast)));
    }

    private void dealLocalScheduleExistData(List<ScheduleCourseExist> list, long[] severalDays, boolean showErrorWindow, boolean showToast) {
        // The first day labels every event posted for this range; for days {d1..d7}, each
        // ScheduleExistEventData carries d1.
        long currentDate = severalDays[0];
        // The cache counts only with exactly one row per requested day; for 7 days and 6 rows
        // nothing is posted from the database, and the view waits for the server.
        boolean isDbDataEnough = (list != null && list.size() == severalDays.length);

        if (isDbDataEnough) {
            getScheduleDataRefreshEvent().postValue(new ScheduleExistEventData(currentDate, list));
        }

        // Called in both cases, so cached data is always refreshed from the server; isDbDataEnough
        // only changes how the request reports.
        getRemoteScheduleExistData(severalDays, isDbDataEnough, showErrorWindow, showToast);

    }

    private void getRemoteScheduleExistData(long[] severalDays, boolean isDbDataEnough, boolean showErrorWindow, boolean showToast) {
        long currentDate = severalDays[0];
        // The request spans from the first to the last array entry, so the array must begin and
        // end with the range bounds.
        String startDate = TimeUtil.getDateString2(severalDays[0]);//取第一个
        String endDate = TimeUtil.getDateString2(severalDays[severalDays.length - 1]);//取最后一个
        Log.d("zhou","startDate = " + startDate + "; endDate = " + endDate);
        ScheduleExistRequest scheduleExistRequest = new ScheduleExistRequest();

        User user = model.getUser();
        // With no company id no request is sent; the refresh is ended, and the error window and
        // toast appear only if their flags ask for them.
        if (TextUtils.isEmpty(user.getCompanyId())) {
            getFinishRefreshEvent().call();
            if (showErrorWindow)
                getDataErrorEvent().call();
            if (showToast)
                postShowToastEvent("用户数据出错，请尝试重新登录");
            return;
        }
        scheduleExistRequest.setCompanyId(user.getCompanyId());
        scheduleExistRequest.setUserId(user.getBusinessUserId());
        scheduleExistRequest.setStartTime(startDate);
        scheduleExistRequest.setEndTime(endDate);
        scheduleExistRequest.setVersion(Utils.getVersionName(getApplication()));//版本号
        // The second BaseObserver argument is true only when the cache was incomplete and
        // showToast was set; after a complete cache was posted it is false.
        model.getScheduleCourseExists(Utils.createRequestBody(scheduleExistRequest)).
                compose(RxUtil.<BaseResponse<List<ScheduleCourseExist>>>applySchedulers())
                .map(r -> r.getData())
                .subscribe(new BaseObserver<List<ScheduleCourseExist>>(this, !isDbDataEnough && showToast) {
                    @Override
                    public void onNext(List<ScheduleCourseExist> scheduleCourseExists) {
                        super.onNext(scheduleCourseExists);
                        // dealRemoteScheduleExistData saves asynchronously, so the finish event
                        // below fires before the saved data is posted.
                        dealRemoteScheduleExistData(currentDate, scheduleCourseExists);
                        getFinishRefreshEvent().call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request ends the refresh; existence data already posted from
                        // the cache stays in place.
                        super.onError(throwable);
                        //如果请求出错，表示请求数据失败
                        getFinishRefreshEvent().call();
                        if (showErrorWindow)
                            getDataErrorEvent().call();
                    }
                });
    }

    private void dealRemoteScheduleExistData(long currentDate, List<ScheduleCourseExist> list) {
        User user = model.getUser();
        // An empty or null server list, or a user without a business id, is posted as is without
        // saving, so observers can receive a null list here.
        if (list == null || list.isEmpty()
                || user.getBusinessUserId() == null) {
            getScheduleDataRefreshEvent().postValue(new ScheduleExistEventData(currentDate,list));
            return;
        }

        // Every row is tagged with the lower-cased business user id, and scheduleDate is parsed
        // from dateStr, before the rows are stored.
        String businessUserId = user.getBusinessUserId().toLowerCase();
        for (ScheduleCourseExist sce : list) {
            sce.loginId = businessUserId;
            sce.scheduleDate = TimeUtil.getLongDateFromFormatString(sce.dateStr);
        }

        // The refresh event is posted only after the save emits, so the view sees data that is
        // already in the database.
        addSubscribe(model.saveScheduleCourseExists(list)
                .compose(RxUtil.applySchedulers())
                .subscribe(b -> getScheduleDataRefreshEvent().postValue(new ScheduleExistEventData(currentDate,list))));

    }

    //获取某天排课情况课程列表
    public void getScheduleCourseList(long date) {
        // A zero or negative timestamp is ignored, and no request is made.
        if (date <= 0)
            return;

        // The cache check and the remote request start together; the remote fetch does not wait
        // for this result.
        addSubscribe(model.isScheduleCourseCachedByDate(date).compose(RxUtil.applySchedulers())
                .subscribe(aBoolean -> {
                    // A null result counts as not cached.
                    boolean hasDate = aBoolean != null && aBoolean;
                    // For an uncached day the argument is true, which shows the bottom loading
                    // indicator. For a cached day it is false and the stored list is read instead.
                    clearAllCourseView(!hasDate);
                    if (hasDate)
                        getLocalScheduleCourseData(date);
                }));

        // Runs on every call, so even a cached day is refreshed from the server.
        getRemoteScheduleCourseData(date);

    }


    //从本地数据库查询数据
    private void getLocalScheduleCourseData(long date) {
        Log.d("zhou","get_LocalScheduleCourseData date = " + date);
        // Posts the stored courses for the date, labelled with the requested timestamp.
        addSubscribe(model.getScheduleCoursesByDate(date).compose(RxUtil.applySchedulers())
                .subscribe(list -> getCourseDataRefreshEvent().postValue(new ScheduleCourseEventData(date, list))));
    }

    //从网络获取数据
    private void getRemoteScheduleCourseData(long date) {

        ScheduleCourseRequest scheduleCourseRequest = new ScheduleCourseRequest();

        //开始日期和结束日期相同
        String day = TimeUtil.getDateString2(date);
        User user = model.getUser();
        scheduleCourseRequest.setCompanyId(user.getCompanyId());
        scheduleCourseRequest.setUserId(user.getBusinessUserId());
        scheduleCourseRequest.setStartTime(day);
        scheduleCourseRequest.setEndTime(day);
        // Asks for a single page of up to 100 courses; courses beyond that for the day are not
        // fetched.
        scheduleCourseRequest.setPageSize(100);
        scheduleCourseRequest.setPageNum(1);

        scheduleCourseRequest.setVersion(Utils.getVersionName(getApplication()));//版本号
        model.getScheduleCourseList(Utils.createRequestBody(scheduleCourseRequest))
                .compose(RxUtil.applySchedulers())
                .map(r -> {
                    // A missing data object or list becomes an empty list, so
                    // dealRemoteScheduleCourseData sees an empty list rather than null.
                    if (r.getData() == null || r.getData().getList() == null) {
                        return new ArrayList<ScheduleCourse>();
                    } else {
                        return r.getData().getList();
                    }
                })
                .subscribe(new BaseObserver<List<ScheduleCourse>>(this, false) {
                    @Override
                    public void onNext(List<ScheduleCourse> scheduleCourses) {
                        super.onNext(scheduleCourses);
                        dealRemoteScheduleCourseData(date, scheduleCourses);
                    }

                });
    }

    //处理网络获取数据 保存数据库
    private void dealRemoteScheduleCourseData(long date, List<ScheduleCourse> list) {
        User user = model.getUser();

        // An empty result, or a user without a business id, still deletes the day's stored courses
        // and runs updateCacheStatus(date, 1), the same as a non-empty result.
        if (list == null || list.isEmpty() || user.getBusinessUserId() == null) {
            addSubscribe(model.deleteScheduleCoursesByDate(date)
                    .flatMap(o -> {
                        return model.updateCacheStatus(date, 1);
                    })
                    .compose(RxUtil.applySchedulers())
                    .subscribe(integer -> getCourseDataRefreshEvent().postValue(new ScheduleCourseEventData(date, list))));
            return;
        }

        // Every course is tagged with the lower-cased business user id, and courseDate is set to
        // the requested timestamp, replacing any value from the server.
        String businessUserId = user.getBusinessUserId().toLowerCase();
        for (ScheduleCourse sc : list) {
            sc.loginId = businessUserId;
            sc.courseDate = date;//日期时间戳
        }


        // The steps run in order: delete the day's rows, save the new list, then mark the date.
        // Deleting first keeps rows from an earlier fetch from staying, and the list is posted
        // only after all three steps.
        addSubscribe(model.deleteScheduleCoursesByDate(date)
                .flatMap(o -> model.saveScheduleCourses(list))
                .flatMap(aBoolean -> model.updateCacheStatus(date, 1))
                .compose(RxUtil.applySchedulers())
                .subscribe(aBoolean -> getCourseDataRefreshEvent().postValue(new ScheduleCourseEventData(date, list))));

    }

    //获取直播间数据 跳转直播间
    public void getLiveRoomData(ScheduleCourse scheduleCourse) {
        // With a null course or a user without a business id, no request is made.
        if (scheduleCourse == null)
            return;
        User user = model.getUser();
        if (user.getBusinessUserId() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user.getBusinessUserId().toLowerCase());
        map.put("user_name", user.getNickname());
        // user_role is always sent as 0.
        map.put("user_role", 0);
        map.put("user_avatar", user.getAvatar());
        map.put("company_id", user.getCompanyId());
        map.put("version", Utils.getVersionName(getApplication()));

        Observable<BaseResponse<LiveRoomData>> observable;

        // Type 2 sends scheduleId as course_id to the course endpoint, type 3 sends chapterId as
        // chapter_id to the chapter endpoint, and any other type returns without a request.
        if (scheduleCourse.courseType == 2) {//课
            map.put("course_id", scheduleCourse.scheduleId);
            observable=model.getCourseLiveRoomData(Utils.createRequestBody(map));
        } else if (scheduleCourse.courseType == 3) {//章
            map.put("chapter_id", scheduleCourse.chapterId);
            observable=model.getChapterLiveRoomData(Utils.createRequestBody(map));
        } else {
            return;
        }

        observable.compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<LiveRoomData>>(this, true) {
                    @Override
                    public void onNext(BaseResponse<LiveRoomData> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            LiveRoomData liveRoomData = response.getData();
                            // The interactive flag is worked out only for channel 0. For type 2 it
                            // is set by any non-null, non-zero classType (classType 1 gives true).
                            // For type 3 it needs lessonType equal to 2 (lessonType 1 gives
                            // false). For other channels the flag is left as the response set it.
                            if (liveRoomData.getChannel() == 0) {
                                boolean isInteractive = false;//默认是单向直播间
                                if (scheduleCourse.courseType == 2) {//课
                                    isInteractive = scheduleCourse.classType != null && scheduleCourse.classType != 0;
                                } else if (scheduleCourse.courseType == 3) {//章
                                    isInteractive = scheduleCourse.lessonType != null && scheduleCourse.lessonType == 2;
                                }
                                liveRoomData.setInteractiveClass(isInteractive);
                            }
                            // Posted for every non-null response, whatever the channel.
                            getEnterLiveRoomEvent().postValue(liveRoomData);
                        }
                    }

                });
    }

    public void getCourseH5Url(ScheduleCourse scheduleCourse) {
        User user = model.getUser();
        // Without a person id no request is made.
        if (user.getPersonId() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("person_id", user.getPersonId().toLowerCase());

        model.getCourseH5Url(Utils.createRequestBody(map)).
                compose(RxUtil.applySchedulers())
                .map(r -> r.getData())
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // An empty URL posts nothing. Otherwise selectDate is appended as
                        // courseDate formatted year/month/day with slashes; for server-fetched
                        // courses, courseDate is the requested day.
                        if (!TextUtils.isEmpty(s)) {
                            String url = s + "?selectDate=" + TimeUtil.getDateTimeString(scheduleCourse.courseDate, "yyyy/MM/dd");
                            getStartWebActivityEvent().postValue(url);
                        }
                    }
                });
    }

    /**
     * Hides both the list and the empty view. The flag drives only the bottom loading indicator,
     * through the field and the event together.
     */
    private void clearAllCourseView(boolean hasDate) {
        courseEmptyVisible.set(View.GONE);
        courseListVisible.set(View.GONE);
        bottomLoadingVisible.set(hasDate ? View.VISIBLE:View.GONE);
        getShowBottomLoadingEvent().postValue(hasDate);
    }

    /**
     * Shows exactly one of the empty view and the list, and always hides the bottom loading
     * indicator.
     */
    public void showCourseView(boolean isListEmpty) {
        courseEmptyVisible.set(isListEmpty? View.VISIBLE:View.GONE);
        courseListVisible.set(isListEmpty? View.GONE:View.VISIBLE);
        bottomLoadingVisible.set(View.GONE);
        getShowBottomLoadingEvent().postValue(false);
    }

}
