/*
 * Maps one CoursePlayback to a row's text and two visibility flags. It stores the entity so the
 * watch command built in the constructor can pass it to the adapter's listener.
 */
package com.daldalio.linkforparents.ui.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.databinding.ListItemCoursePlaybackBinding;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 类的用途：回放课item ViewModel
 */
public class CoursePlaybackItemViewModel extends BaseItemViewModel<CoursePlaybackListAdapter, ListItemCoursePlaybackBinding, CoursePlayback> {

    public ObservableField<String> courseTimeText = new ObservableField<String>("");// 回放课时间
    public ObservableField<String> courseClassText = new ObservableField<String>("");// 班级
    public ObservableField<String> courseCampusText = new ObservableField<String>("");// 校区
    public ObservableField<String> courseTeacherText = new ObservableField<String>("");// 老师

    public ObservableInt campusVisible = new ObservableInt(View.GONE);// 校区
    public ObservableInt playBtnVisible = new ObservableInt(View.GONE);// 播放按钮

    /**
     * Null until bindViewModelAndEntity runs. A click before that passes null to the listener.
     */
    private CoursePlayback coursePlayback;

    public BindingCommand onWatchClick;

    public CoursePlaybackItemViewModel(@NonNull Context context, CoursePlaybackListAdapter adapter) {
        super(context, adapter);

        // The listener is read when the click happens, so one set on the adapter after this model
        // was built is still used. If there is no listener, nothing happens.
        onWatchClick = new BindingCommand(() -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onWatchClicked(coursePlayback);
            }
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemCoursePlaybackBinding binding, CoursePlayback entity, int position) {
        this.coursePlayback = entity;

        courseTimeText.set(entity.getCourseTime());
        courseClassText.set(entity.getClassName());
        courseCampusText.set(entity.getCampus());
        courseTeacherText.set(entity.getTeacherName());

        // The campus row is hidden when the campus text is null or empty.
        campusVisible.set(TextUtils.isEmpty(entity.getCampus()) ? View.GONE : View.VISIBLE);
        // The play button shows only when getPlayBack() is 1. Any other value hides it.
        playBtnVisible.set(entity.getPlayBack() == 1 ? View.VISIBLE : View.GONE);
    }
}
