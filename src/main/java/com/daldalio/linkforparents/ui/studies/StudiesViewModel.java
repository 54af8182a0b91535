/*
 * Backs the studies screen with an observable visibility for the playback button and a bound click
 * command. The command logs an analytics event and asks the base view model to open the course
 * playback screen.
 */
package com.daldalio.linkforparents.ui.studies;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.ui.course.CoursePlaybackActivity;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.util.logManage.XGJLogManager;

public class StudiesViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableInt playbackBtnVisible=new ObservableInt(View.VISIBLE);


    public StudiesViewModel(@NonNull Application application,AppRepository appRepository) {
        super(application,appRepository);
    }

    public BindingCommand onPlaybackClickCommand=new BindingCommand<>(()->{
        XGJLogManager.eventLog("[学习]-[回放]");
        postStartActivityEvent(CoursePlaybackActivity.class,null);
    });


    /**
     * Maps false to GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
     */
    public void setPlaybackVisible(boolean isShow){
        playbackBtnVisible.set(isShow?View.VISIBLE:View.GONE);
    }
}
