/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * interactive (group) class screen: the live room screen plus the group class parts: floating chat
 * (FloatChatMessageAdapter), the media courseware player window the room's courseware plays in
 * (MediaCoursewarePlayerWindow) and the study report (StudyReportActivity, given the room through
 * IntentDataHolder "liveroom"). It is the IRouter of these parts. */
package com.baijiayun.groupclassui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.chat.FloatChatMessageAdapter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.studyreport.StudyReportActivity;
import com.baijiayun.groupclassui.util.IntentDataHolder;
import com.baijiayun.groupclassui.util.KUtilsKt;
import com.baijiayun.groupclassui.window.coursewaremanage.MediaCoursewarePlayerWindow;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.liveuibase.base.LiveRoomActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.EnumMap;
import java.util.Map;

public class InteractiveClassActivity extends LiveRoomActivity implements IRouter {

    private final Map<EventKey, Subject<Object>> subjects = new EnumMap<>(EventKey.class);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MediaCoursewarePlayerWindow mediaPlayerWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.bjy_group_activity_interactive_class;
    }

    @Override
    public synchronized Subject<Object> getSubjectByKey(EventKey key) {
        Subject<Object> subject = subjects.get(key);
        if (subject == null) {
            subject = PublishSubject.create().toSerialized();
            subjects.put(key, subject);
        }
        return subject;
    }

    @Override
    protected void onRoomEntered() {
        super.onRoomEntered();
        LiveRoom liveRoom = getLiveRoom();
        // 老师视频按房间分辨率的宽高比显示
        FrameLayout teacherVideo = findViewById(R.id.live_room_teacher_video);
        teacherVideo.post(() -> {
            ViewGroup.LayoutParams params = teacherVideo.getLayoutParams();
            params.height = (int) (teacherVideo.getWidth() * KUtilsKt.getRatio(liveRoom));
            teacherVideo.setLayoutParams(params);
        });
        RecyclerView floatChat = findViewById(R.id.group_class_float_chat);
        floatChat.setLayoutManager(new LinearLayoutManager(this));
        floatChat.setAdapter(new FloatChatMessageAdapter(this, this));
        findViewById(R.id.group_class_study_report).setOnClickListener(v -> {
            IntentDataHolder.getInstance().setData("liveroom", liveRoom);
            startActivity(new Intent(this, StudyReportActivity.class));
        });
        disposables.add(liveRoom.<LPMediaCoursewareModel>observe(LiveRoom.EVENT_MEDIA_COURSEWARE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::playMediaCourseware));
        disposables.add(getSubjectByKey(EventKey.closeMediaPlayerWindow).subscribe(close -> closeMediaPlayerWindow()));
        disposables.add(getSubjectByKey(EventKey.MoveVideoWindow).subscribe(position ->
                liveRoom.sendBroadcast("player_position", (LPPlayerViewUpdateModel.PlayerPosition) position, true)));
    }

    private void playMediaCourseware(LPMediaCoursewareModel model) {
        if (mediaPlayerWindow == null) {
            mediaPlayerWindow = new MediaCoursewarePlayerWindow(this, model);
            windowContainer.addView(mediaPlayerWindow.getView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mediaPlayerWindow.startPlay(model);
        }
    }

    private void closeMediaPlayerWindow() {
        if (mediaPlayerWindow != null) {
            mediaPlayerWindow.onDestroy();
            mediaPlayerWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        closeMediaPlayerWindow();
        super.onDestroy();
    }
}
