/*
 * Loads one course's detail for the current user and turns it into bindable text and visibility
 * flags, posting the teacher and chapter lists as single events for the screen to render. getData
 * sends company, user and course ids, and both its success and error paths end in dealData, which
 * toasts and finishes the activity when no detail came back. The other request methods run on
 * later taps and either post a LiveRoomData event or open a web page through startWebActivity.
 * dealData sets interactiveClass and getChapterLiveRoomData copies it into the room data, so that
 * call is only meaningful after a successful getData.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.CourseSyllabusChapter;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.NetLessonDetail;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.linkforparents.entity.SyllabusCourseware;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络课程详情
 */

public class NetLessonDetailViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Text fields start empty and are only filled by dealData, so they stay blank until a detail
     * response arrives.
     */
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> descriptionText = new ObservableField<>("");
    public ObservableField<String> validDateText = new ObservableField<>("");

    /**
     * Both sections start hidden and become visible only when dealData finds a non-empty list for
     * them.
     */
    public ObservableInt courseSyllabusVisible = new ObservableInt(View.GONE);
    public ObservableInt teacherListVisible = new ObservableInt(View.GONE);

    /**
     * True when the loaded course has type 2; copied onto every LiveRoomData posted by
     * getChapterLiveRoomData, and false until a detail has loaded.
     */
    private boolean interactiveClass = false;

    private SingleLiveEvent<List<CourseSyllabusChapter>> chapterDataEvent;  //章节数据

    private SingleLiveEvent<List<NetLessonTeacher>> teacherDataEvent;   //老师数据

    /**
     * Fired only at the end of a getData call made with isInitLoad false, on success or error
     * alike.
     */
    private SingleLiveEvent<Void> finishRefreshEvent;

    /**
     * Carries the room parameters, with the interactive flag set, back to the screen.
     */
    private SingleLiveEvent<LiveRoomData> enterLiveRoomEvent;

    /**
     * Each getter passes the current field to createLiveData and stores the result back into the
     * field, so observers and posters go through these getters rather than the fields.
     */
    public SingleLiveEvent<List<CourseSyllabusChapter>> getChapterDataEvent() {
        return chapterDataEvent = createLiveData(chapterDataEvent);
    }

    public SingleLiveEvent<List<NetLessonTeacher>> getTeacherDataEvent() {
        return teacherDataEvent = createLiveData(teacherDataEvent);
    }

    public SingleLiveEvent<Void> getFinishRefreshEvent() {
        return finishRefreshEvent = createLiveData(finishRefreshEvent);
    }

    public SingleLiveEvent<LiveRoomData> getEnterLiveRoomEvent() {
        return enterLiveRoomEvent = createLiveData(enterLiveRoomEvent);
    }

    public NetLessonDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

    }

    /**
     * With isInitLoad true the initial loading view is shown and later hidden; with false the
     * finish-refresh event is fired instead once the request ends.
     */
    public void getData(boolean isInitLoad, String courseId) {
        postShowInitLoadViewEvent(isInitLoad);
        User mUser = model.getUser();
        Map<String, Object> paramsMap = new HashMap<>();
        // Company and user ids are sent in lower case, and the user must have both at this point
        // because toLowerCase is called on them directly.
        paramsMap.put("company_id", mUser.getCompanyId().toLowerCase());
        paramsMap.put("user_id", mUser.getBusinessUserId().toLowerCase());
        paramsMap.put("id", courseId);
        // The response is unwrapped to its data object before it reaches the observer, so onNext
        // receives the NetLessonDetail itself.
        model.getNetLessonDetail(Utils.createRequestBody(paramsMap))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<NetLessonDetail>(this, false) {
                    @Override
                    public void onNext(NetLessonDetail response) {
                        super.onNext(response);
                        dealData(response);
                        if(!isInitLoad) getFinishRefreshEvent().call();
                        postShowInitLoadViewEvent(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // An error is handled like a response with no detail: dealData(null) shows
                        // the error toast and closes the screen.
                        dealData(null);
                        if(!isInitLoad) getFinishRefreshEvent().call();
                        postShowInitLoadViewEvent(false);
                    }
                });
    }

    private void dealData(NetLessonDetail data){
        if (data == null) {
            postShowToastEvent("获取课程详情出错");
            postFinishActivityEvent();
            return;
        }
        // Course type 2 marks an interactive class; any other value clears the flag.
        interactiveClass = data.getCourseType() == 2;
        titleText.set(data.getCourseName());
        descriptionText.set(data.getDescription());

        // The finish time wins when present; for example, with an empty finish time the valid end
        // time is formatted instead.
        String endTime = TextUtils.isEmpty(data.getFinishTime()) ? data.getValidEndTime() : data.getFinishTime();
        long endTimeLong = TimeUtil.getTimeFromFormatString(endTime);
        // The pattern gives the year, then the month and day without zero padding, behind the
        // fixed prefix.
        validDateText.set("有效期至：" + TimeUtil.getDateTimeString(endTimeLong, "yyyy年M月d日"));

        // A missing list and an empty one are treated the same: the section is hidden and no event
        // is posted, so an observer keeps whatever list it last received.
        boolean isEmptyTeacher = data.getTeacherList() == null || data.getTeacherList().isEmpty();
        teacherListVisible.set(isEmptyTeacher ? View.GONE : View.VISIBLE);
        if (!isEmptyTeacher)
            getTeacherDataEvent().postValue(data.getTeacherList());

        boolean isEmptyChapter = data.getChapterList() == null || data.getChapterList().isEmpty();
        courseSyllabusVisible.set(isEmptyChapter ? View.GONE : View.VISIBLE);
        if (!isEmptyChapter)
            getChapterDataEvent().postValue(data.getChapterList());
    }

    //得到直播间的参数
    public void getChapterLiveRoomData(SyllabusCourseware courseware){
        // Taps on courseware without an id do nothing and send no request.
        if(courseware==null || TextUtils.isEmpty(courseware.getId()))
            return;
        User user = model.getUser();
        // Returns silently when the user has no business user id, since it is lowercased below.
        if (user.getBusinessUserId() == null) return;

        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("chapter_id", courseware.getId());
        stringObjectMap.put("user_id", user.getBusinessUserId().toLowerCase());
        stringObjectMap.put("user_name", user.getNickname());
        stringObjectMap.put("user_role", 0);
        stringObjectMap.put("user_avatar", user.getAvatar());
        stringObjectMap.put("company_id", user.getCompanyId());
        stringObjectMap.put("version", Utils.getVersionName(getApplication()));

        // Unlike getData, the whole response is passed on, and onNext checks both it and its data
        // before posting.
        model.getChapterLiveRoomData(Utils.createRequestBody(stringObjectMap))
                .compose(RxUtil.<BaseResponse<LiveRoomData>>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<LiveRoomData>>(this, true) {
                    @Override
                    public void onNext(BaseResponse<LiveRoomData> response) {
                        super.onNext(response);
                        if(response!=null && response.getData() != null) {
                            LiveRoomData liveRoomData = response.getData();
                            // The interactive flag from the last loaded detail is added here
                            // because the room request itself does not return it.
                            liveRoomData.setInteractiveClass(interactiveClass);
                            getEnterLiveRoomEvent().postValue(liveRoomData);
                        }
                    }
                });
    }

    //获取回放地址
    public void getChapterPlaybackUrl(SyllabusCourseware courseware){
        if(courseware == null || TextUtils.isEmpty(courseware.getId()))
            return;
        User user = model.getUser();
        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("chapter_id", courseware.getId());
        stringObjectMap.put("company_id", user.getCompanyId());
        stringObjectMap.put("user_id", user.getBusinessUserId());
        // A missing data object or playback URL becomes an empty string, which startWebActivity
        // ignores, so nothing opens in that case.
        model.getChapterPlaybackUrl(Utils.createRequestBody(stringObjectMap))
                .compose(RxUtil.applySchedulers())
                .map(response -> response.getData()!=null && (response.getData()).getPlaybackUrl()!=null ?
                        (response.getData()).getPlaybackUrl() : "")
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        // Playback is always opened in landscape full screen.
                        startWebActivity(true, response);
                    }
                });
    }

    //得到文件的预览地址
    public void getFilePreviewUrl(SyllabusCourseware courseware){
        // The preview request is keyed by the file id, not the courseware id, so only that field
        // is checked.
        if(courseware == null || TextUtils.isEmpty(courseware.getFileId()))
            return;
        // The suffix is lowercased, so "MP4" counts as video; a null suffix becomes empty and
        // counts as not video.
        String suffix = courseware.getFileSuffix()!=null ?
                courseware.getFileSuffix().toLowerCase() : "";
        //是否为视频
        boolean isVideo = (suffix.equals("mp4") || suffix.equals("m4v") || suffix.equals("avi") || suffix.equals("mov"));

        User user = model.getUser();
        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", courseware.getFileId());
        stringObjectMap.put("company_id", user.getCompanyId());
        stringObjectMap.put("user_id", user.getBusinessUserId());
        model.getCoursewarePreviewUrl(Utils.createRequestBody(stringObjectMap))
                .compose(RxUtil.applySchedulers())
                .map(response -> response.getData() != null && response.getData().getPreviewUrl() != null ?
                        response.getData().getPreviewUrl() : "")
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        // Only video files open in landscape full screen; other previews open in
                        // the normal orientation.
                        startWebActivity(isVideo, response);
                    }
                });
    }

    //得到老师的详情地址
    public void getTeacherDetailUrl(String teacherId){
        // teacherId is sent as given with no null or empty check.
        User user = model.getUser();
        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("user_id", user.getBusinessUserId());
        stringObjectMap.put("teacher_id", teacherId);
        model.getTeacherDetailUrl(Utils.createRequestBody(stringObjectMap))
                .compose(RxUtil.applySchedulers())
                .map(response -> response.getData() != null && response.getData().getTeacherDetailUrl() != null ?
                        response.getData().getTeacherDetailUrl() : "")
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        // Teacher detail pages are always opened in landscape full screen.
                        startWebActivity(true,response);
                    }
                });
    }

    /**
     * Opens XgjWebActivity with the URL and orientation flag as extras, and does nothing for an
     * empty or null URL, which is what the request methods map missing URLs to.
     */
    private void startWebActivity(boolean landscapeFullScreen,String url){
        if(!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("H5_URL", url);
            bundle.putBoolean("H5_LANDSCAPE_FULL_SCREEN", landscapeFullScreen);
            postStartActivityEvent(XgjWebActivity.class, bundle);
        }
    }
}
