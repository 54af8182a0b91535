/*
 * Fetches the current user's online lessons and flattens them into one list for the fragment.
 * getData builds a request from the user's company id, user id and app version, runs it through
 * the shared scheduler transform and unwraps the response data. dealResponse joins live, recording
 * and ended lessons in that order, tags each with its list type and marks the first lesson of each
 * group. It then posts the list and toggles the empty view. showLoading also decides how a call
 * ends: quiet calls signal finish-refresh on success and failure, while shown calls signal the
 * error event on failure.
 */
package com.daldalio.linkforparents.ui.studies;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.response.MyNetLessonResponse;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetLessonListViewModel extends BaseDataViewModel<AppRepository> {

    private SingleLiveEvent<List<NetLesson>> dataRefreshEvent;

    private SingleLiveEvent<Void> finishRefreshEvent;

    private SingleLiveEvent<Void> dataErrorEvent;

    private SingleLiveEvent<Void> dataFromNetSuccessEvent;

    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt emptyViewVisibility = new ObservableInt(View.GONE);

    public NetLessonListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Each event getter creates its event on first call and caches it, so observers and callers
     * share one instance.
     */
    public SingleLiveEvent<List<NetLesson>> getDataRefreshEvent() {
        return dataRefreshEvent = createLiveData(dataRefreshEvent);
    }

    public SingleLiveEvent<Void> getFinishRefreshEvent() {
        return finishRefreshEvent = createLiveData(finishRefreshEvent);
    }

    public SingleLiveEvent<Void> getDataErrorEvent() {
        return dataErrorEvent = createLiveData(dataErrorEvent);
    }

    public SingleLiveEvent<Void> getDataFromNetSuccessEvent() {
        return dataFromNetSuccessEvent = createLiveData(dataFromNetSuccessEvent);
    }

    public void getData(boolean showLoading) {
        // The user and both ids are used directly, so they must be non-null here; the ids are sent
        // lowercased.
        User user = model.getUser();
        Map<String, String> param = new HashMap<>();
        param.put("company_id", user.getCompanyId().toLowerCase());
        param.put("user_id", user.getBusinessUserId().toLowerCase());
        param.put("version", Utils.getVersionName(getApplication()));
        model.getMyNetLessonList(Utils.createRequestBody(param))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<MyNetLessonResponse>(this, showLoading) {

                    @Override
                    public void onNext(MyNetLessonResponse myNetLessonResponse) {
                        super.onNext(myNetLessonResponse);
                        dealResponse(myNetLessonResponse);
                        // Only quiet calls have a refresh spinner to stop, while the net-success
                        // event fires for both kinds of call.
                        if (!showLoading) getFinishRefreshEvent().call();
                        getDataFromNetSuccessEvent().call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed quiet refresh only stops the spinner; a failed first load
                        // raises the error event so the fragment can check the network.
                        if (!showLoading) {
                            getFinishRefreshEvent().call();
                        } else {
                            getDataErrorEvent().call();
                        }

                    }
                });
    }

    /**
     * Example: live [A, B], recording empty, ended [C] gives [A live first, B live, C ended
     * first]. A null response gives an empty list and shows the empty view.
     */
    private void dealResponse(MyNetLessonResponse response) {
        List<NetLesson> data = new ArrayList<>();
        if (response != null) {
            if (response.getLiveList() != null && !response.getLiveList().isEmpty()) {
                for (int i = 0; i < response.getLiveList().size(); i++) {
                    NetLesson netLesson = response.getLiveList().get(i);
                    netLesson.setListType(LIST_TYPE_LIVE);
                    // The first flag is set per group, so each group's first lesson is marked, not
                    // only the first lesson of the whole list.
                    netLesson.setFirstItem(i == 0);
                    data.add(netLesson);
                }
            }
            if (response.getRecordingList() != null && !response.getRecordingList().isEmpty()) {
                for (int i = 0; i < response.getRecordingList().size(); i++) {
                    NetLesson netLesson = response.getRecordingList().get(i);
                    netLesson.setListType(LIST_TYPE_RECORDING);
                    netLesson.setFirstItem(i == 0);
                    data.add(netLesson);
                }
            }
            if (response.getEndList() != null && !response.getEndList().isEmpty()) {
                for (int i = 0; i < response.getEndList().size(); i++) {
                    NetLesson netLesson = response.getEndList().get(i);
                    netLesson.setListType(LIST_TYPE_END);
                    netLesson.setFirstItem(i == 0);
                    data.add(netLesson);
                }
            }
        }
        // The list is posted even when empty, so the adapter is cleared rather than keeping old
        // lessons.
        getDataRefreshEvent().postValue(data);
        showEmpty(data.isEmpty());
    }

    private void showEmpty(boolean isEmpty) {
        emptyViewVisibility.set(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * These values are stored in each lesson's list type; the fragment compares against
     * LIST_TYPE_END when opening a lesson.
     */
    public static final int LIST_TYPE_LIVE = 1;

    public static final int LIST_TYPE_RECORDING = 2;

    public static final int LIST_TYPE_END = 3;
}
