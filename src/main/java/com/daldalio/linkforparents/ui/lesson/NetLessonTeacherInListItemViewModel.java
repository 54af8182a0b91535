/*
 * Binds a teacher in a lesson row's avatar strip, showing only the photo or, when it is empty, a
 * default image.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.text.TextUtils;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInListBinding;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 老师
 */
public class NetLessonTeacherInListItemViewModel extends BaseItemViewModel<NetLessonListTeacherAdapter, ListItemNetLessonTeacherInListBinding, NetLessonTeacher> {

    public NetLessonTeacherInListItemViewModel(Context context, NetLessonListTeacherAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemNetLessonTeacherInListBinding binding, NetLessonTeacher data, int position) {
        // The default image is set explicitly so a reused cell never shows an earlier teacher's
        // photo.
        if (!TextUtils.isEmpty(data.getImagePhoto())) {
            binding.hivHead.loadAvatar(data.getImagePhoto());
        } else {
            binding.hivHead.setImageResource(R.drawable.icon_head_default_teacher);
        }
    }
}
