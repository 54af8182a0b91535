/*
 * Pages through course playback records for the current user within a start and end date, and
 * turns a chosen record into a playback URL that opens in a web activity. getData builds each
 * request from the repository's stored user, the dates and the shared pageNum. It posts each page
 * to either a refresh or a load-more event, along with a flag saying whether the list has ended.
 * pageNum goes back to 1 on refresh and moves forward only after a non-empty page. The date filter
 * buttons only post an event telling the view which end of the range to edit, and the two
 * visibility fields switch between the content and empty views after each refresh.
 */
package com.daldalio.linkforparents.ui.course;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.request.CoursePlaybackRequest;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePlaybackViewModel extends BaseDataViewModel<AppRepository> {
    /**
     * Page length sent with every list request, and also the last-page test: a reply shorter than
     * this means there are no more pages.
     */
    private static int pageSize = 20;

    // <editor-fold defaultstate="collapsed" desc="LiveEvent">
    private SingleLiveEvent<List<CoursePlayback>> dataRefreshEvent;
    private SingleLiveEvent<List<CoursePlayback>> dataLoadMoreEvent;
    private SingleLiveEvent<Boolean> finishRefreshEvent;
    private SingleLiveEvent<Boolean> finishLoadMoreEvent;
    private SingleLiveEvent<Boolean> showDateFilterEvent;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ObservableField">
    private int pageNum = 1;
    public ObservableField<String> startDateText = new ObservableField<>("");
    public ObservableField<String> endDateText = new ObservableField<>("");
    /**
     * Both visibility fields start hidden, and in this class only showEmpty sets them, so neither
     * the content nor the empty view shows until the first refresh reply arrives.
     */
    public ObservableInt contentVisibility = new ObservableInt(GONE);
    public ObservableInt emptyViewVisibility = new ObservableInt(GONE);
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="BindingCommand">
    public BindingCommand onStartDateFilterClicked = new BindingCommand(() -> {
        // Posts true for the start date and false for the end date, so whoever observes
        // showDateFilterEvent must read the Boolean to know which field to edit.
        getShowDateFilterEvent().postValue(true);
    });
    public BindingCommand onEndDateFilterClicked = new BindingCommand(() -> {
        getShowDateFilterEvent().postValue(false);
    });
    // </editor-fold>

    public CoursePlaybackViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    // <editor-fold defaultstate="collapsed" desc="LiveEvent's API">
    public SingleLiveEvent<List<CoursePlayback>> getDataRefreshEvent() {
        // Each getter passes the current field to createLiveData and stores the result back, so
        // later calls and the callbacks below reuse whatever instance that returns.
        return dataRefreshEvent = createLiveData(dataRefreshEvent);
    }

    public SingleLiveEvent<List<CoursePlayback>> getDataLoadMoreEvent() {
        return dataLoadMoreEvent = createLiveData(dataLoadMoreEvent);
    }

    public SingleLiveEvent<Boolean> getFinishRefreshEvent() {
        return finishRefreshEvent = createLiveData(finishRefreshEvent);
    }

    public SingleLiveEvent<Boolean> getFinishLoadMoreEvent() {
        return finishLoadMoreEvent = createLiveData(finishLoadMoreEvent);
    }

    public SingleLiveEvent<Boolean> getShowDateFilterEvent() {
        return showDateFilterEvent = createLiveData(showDateFilterEvent);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="API">
    public void getData(String startTime, String endTime, boolean isNeedLoading, boolean isRefresh) {
        // A refresh always starts again from page 1, while a load-more keeps the pageNum left by
        // the last non-empty reply.
        if (isRefresh) {
            pageNum = 1;
        }

        CoursePlaybackRequest request = new CoursePlaybackRequest();
        User user = model.getUser();
        request.setCompanyId(user.getCompanyId());
        request.setUserId(user.getBusinessUserId());
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);

        // The map turns a missing data object or list into an empty list, so a reply with no
        // payload is handled like an empty page rather than as null.
        model.getCoursePlaybackList(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .map(response -> {
                    if (response.getData() != null && response.getData().getList() != null) {
                        return response.getData().getList();
                    }
                    return new ArrayList<CoursePlayback>();
                })
                .subscribe(new BaseObserver<List<CoursePlayback>>(this, isNeedLoading && isRefresh) {
                    @Override
                    public void onNext(List<CoursePlayback> coursePlaybacks) {
                        super.onNext(coursePlaybacks);
                        // With pageSize 20, a reply of 20 items gives empty false and finish
                        // false, 7 items gives finish true, and 0 items makes both true.
                        boolean empty = coursePlaybacks == null || coursePlaybacks.isEmpty();
                        boolean finish = coursePlaybacks == null || coursePlaybacks.size() < pageSize;
                        if (isRefresh) {
                            // Only refreshes update the empty/content switch, so a load-more that
                            // returns nothing leaves the current list visible.
                            getDataRefreshEvent().postValue(coursePlaybacks);
                            // 显示空状态视图
                            showEmpty(empty);
                        } else {
                            getDataLoadMoreEvent().postValue(coursePlaybacks);
                        }

                        // Without the loading mode, the finish flag goes to the refresh or
                        // load-more event that matches the call. With it, only a final page is
                        // reported, and always through the load-more event, even when the call was
                        // a refresh.
                        if (!isNeedLoading) {
                            if (isRefresh) {
                                getFinishRefreshEvent().postValue(finish);
                            } else {
                                getFinishLoadMoreEvent().postValue(finish);
                            }
                        } else if (finish) {
                            getFinishLoadMoreEvent().postValue(true);
                        }

                        // page num ++
                        if (!empty) {
                            // Because pageNum moves forward only on a non-empty page, a load-more
                            // that came back empty asks for the same page number next time.
                            pageNum++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure pageNum stays unchanged, so a retry requests the same page.
                        // Finish events are posted only for calls made without the loading mode,
                        // and a failed load-more posts false.
                        if (!isNeedLoading) {
                            if (isRefresh) {
                                getFinishRefreshEvent().call();
                            } else {
                                getFinishLoadMoreEvent().postValue(false);
                            }
                        }
                    }
                });
    }

    /**
     * 获取回放地址
     */
    public void getCoursePlaybackUrl(CoursePlayback coursePlayback) {
        // A null record or a blank room id skips the request, so nothing opens.
        if (coursePlayback == null || TextUtils.isEmpty(coursePlayback.getRoomId())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("room_id", coursePlayback.getRoomId());
        params.put("user_id", model.getUser().getBusinessUserId());
        model.getCoursePlaybackUrl(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .map(response -> {
                    // A missing data object or URL becomes an empty string, which playback
                    // ignores, so a failed lookup opens no screen.
                    if (response.getData() != null && response.getData().getPlaybackUrl() != null) {
                        return response.getData().getPlaybackUrl();
                    }
                    return "";
                })
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        playback(url);
                    }
                });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Private Methods">
    private void showEmpty(boolean empty) {
        // The two fields are always set opposite to each other, so exactly one of the views is
        // VISIBLE.
        emptyViewVisibility.set(empty ? VISIBLE : GONE);
        contentVisibility.set(empty ? GONE : VISIBLE);
    }

    /**
     * 播放视频
     */
    private void playback(String url) {
        // The URL goes into a Bundle under "H5_URL" with the landscape full-screen flag set, and
        // the start is posted as an event rather than launched directly from here.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("H5_URL", url);
            bundle.putBoolean("H5_LANDSCAPE_FULL_SCREEN", true);
            postStartActivityEvent(XgjWebActivity.class, bundle);
        }
    }
    // </editor-fold>
}
