/*
 * Binds one teacher in the course detail's teacher list: it sets the name and a role label, loads
 * the avatar or a default image, and sends taps to the listener held by
 * NetLessonDetailTeacherAdapter, passing the teacher stored at bind time.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInDetailBinding;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 老师
 */
public class NetLessonTeacherInDetailItemViewModel extends BaseItemViewModel<NetLessonDetailTeacherAdapter, ListItemNetLessonTeacherInDetailBinding, NetLessonTeacher> {

    public ObservableField<String> teacherNameText = new ObservableField<>("");    //老师名称

    public ObservableField<String> teacherTypeText = new ObservableField<>("");    //老师类型

    /**
     * Set on each bind and read by the click command.
     */
    private NetLessonTeacher teacher;

    /**
     * Does nothing when the adapter has no teacher listener set.
     */
    public BindingCommand onItemClicked = new BindingCommand<>(() -> {
        if (getAdapter().getOnTeacherItemClickListener() != null) {
            getAdapter().getOnTeacherItemClickListener().onTeacherItemClicked(teacher);
        }
    });

    public NetLessonTeacherInDetailItemViewModel(Context context, NetLessonDetailTeacherAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemNetLessonTeacherInDetailBinding binding, NetLessonTeacher data, int position) {
        this.teacher = data;

        teacherNameText.set(data.getTeacherName());
        // Type 1 and 2 get their own labels; every other type falls back to the generic "老师".
        switch (data.getType()){
            case 1:
                teacherTypeText.set("授课老师");
                break;
            case 2:
                teacherTypeText.set("班主任");
                break;
            default:
                teacherTypeText.set("老师");
                break;
        }

        // With no photo the default image is set explicitly, so a reused view does not keep
        // another teacher's avatar.
        if (!TextUtils.isEmpty(data.getImagePhoto())) {
            binding.hivHead.loadAvatar(data.getImagePhoto());
        } else {
            binding.hivHead.setImageResource(R.drawable.icon_head_default_teacher);
        }
    }
}
