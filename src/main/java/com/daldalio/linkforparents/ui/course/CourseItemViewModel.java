/*
 * Turns one ScheduleCourse into display state for a timetable row: text, visibility flags, and a
 * status label with a coloured background. All of these depend on courseType (1, 2 or 3) and a
 * status field. The course is stored on bind, so the two click commands built in the constructor
 * can hand it to the adapter's listener. The status background is set directly on
 * binding.vCourseStatus rather than through an observable.
 */
package com.daldalio.linkforparents.ui.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemCourseBinding;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 类的用途：课表item ViewModel
 */
public class CourseItemViewModel extends BaseItemViewModel<CourseListAdapter, ListItemCourseBinding, ScheduleCourse> {

    public ObservableField<String> courseTimeText = new ObservableField<String>("");// 上课时间
    public ObservableField<String> courseStatusText = new ObservableField<String>("");// 上课状态
    public ObservableField<String> classNameText = new ObservableField<String>("");// 班级名称
    public ObservableField<String> campusText = new ObservableField<String>("");// 校区
    public ObservableField<String> teacherText = new ObservableField<String>("");// 老师
    public ObservableField<String> classRoomText = new ObservableField<String>("");// 教室
    public ObservableField<String> classNameTagText = new ObservableField<String>("");// 班级名称标签
    public ObservableField<String> chapterNameText = new ObservableField<String>("");// 网课的章节名称

    public ObservableInt classNameTagVisible = new ObservableInt(View.GONE);// 班级名称标签
    public ObservableInt classRoomVisible = new ObservableInt(View.GONE);// 教室
    public ObservableInt campusVisible = new ObservableInt(View.GONE);// 校区
    public ObservableInt teacherVisible = new ObservableInt(View.GONE);// 老师
    public ObservableInt enterBtnVisible = new ObservableInt(View.GONE);// 进入上课按钮
    public ObservableInt statusVisible = new ObservableInt(View.VISIBLE);// 状态
    public ObservableInt chapterVisible = new ObservableInt(View.GONE);

    /**
     * Null until bindViewModelAndEntity runs. onTakeClassClick passes it on even when it is null.
     */
    private ScheduleCourse scheduleCourse;

    public BindingCommand onTakeClassClick;
    public BindingCommand onItemClick;

    public CourseItemViewModel(@NonNull Context context, CourseListAdapter adapter) {
        super(context, adapter);

        // The course type is not checked here. The button that fires this command is only visible
        // for types 2 and 3 with courseStatus 1 (see enterBtnVisible).
        onTakeClassClick = new BindingCommand(() -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onTakeClassClicked(scheduleCourse);
            }
        });

        onItemClick = new BindingCommand(() -> {
            // Row clicks only reach the listener for courseType 1. Clicks on other types are
            // ignored.
            if (scheduleCourse != null && scheduleCourse.courseType == 1 && getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClicked(scheduleCourse);
            }
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemCourseBinding binding, ScheduleCourse entity, int position) {
        this.scheduleCourse = entity;

        // The tag text is only assigned for types 2 and 3. For other types the tag is hidden by
        // classNameTagVisible below.
        if (entity.courseType == 2) {
            classNameTagText.set("在线课");
        } else if (entity.courseType == 3) {
            classNameTagText.set("网课");
        }

        // Type 3 shows courseName in place of className.
        classNameText.set(entity.courseType == 3 ? entity.courseName : entity.className);
        campusText.set(entity.campus);
        teacherText.set(entity.teacherName);
        classRoomText.set(entity.classRoom);
        chapterNameText.set(entity.chapterName);

        classNameTagVisible.set((entity.courseType == 2 || entity.courseType == 3) ? View.VISIBLE : View.GONE);
        // The classroom shows only for types 1 and 2, and only when it is non-empty.
        classRoomVisible.set((entity.courseType == 1 || entity.courseType == 2) && !TextUtils.isEmpty(entity.classRoom) ? View.VISIBLE : View.GONE);
        campusVisible.set(!TextUtils.isEmpty(entity.campus) ? View.VISIBLE : View.GONE);
        teacherVisible.set(!TextUtils.isEmpty(entity.teacherName) ? View.VISIBLE : View.GONE);
        // enterBtnVisible and statusVisible are always opposite. For example, type 2 with status 1
        // shows the button and hides the status, while type 1 always hides the button and shows
        // the status.
        enterBtnVisible.set((entity.courseType == 2 || entity.courseType == 3) && entity.courseStatus == 1 ? View.VISIBLE : View.GONE);
        statusVisible.set((entity.courseType == 2 || entity.courseType == 3) && entity.courseStatus == 1 ? View.GONE : View.VISIBLE);
        chapterVisible.set(entity.courseType == 3 && !TextUtils.isEmpty(entity.chapterName) ? View.VISIBLE : View.GONE);

        // Each time string is parsed to milliseconds and re-formatted as hours and minutes. If
        // either result is empty, the raw courseTime string is shown instead; otherwise the text
        // reads like "08:30 ~ 10:00".
        String startTime = TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(entity.startTime), "HH:mm");
        String endTime = TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(entity.endTime), "HH:mm");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            courseTimeText.set(entity.courseTime);
        } else {
            courseTimeText.set(startTime + " ~ " + endTime);
        }

        // Types 2 and 3 map courseStatus 0, 1 and 2 to a label and colour. Any other value leaves
        // the label and background unchanged.
        if (entity.courseType == 2 || entity.courseType == 3) {
            switch (entity.courseStatus) {
                case 0:
                    courseStatusText.set("未上课");
                    binding.vCourseStatus.setBackgroundResource(R.drawable.shape_yellow_radius_4);
                    break;
                case 1:
                    courseStatusText.set("上课中");
                    binding.vCourseStatus.setBackgroundResource(R.drawable.shape_green_radius_4);
                    break;
                case 2:
                    courseStatusText.set("已结束");
                    binding.vCourseStatus.setBackgroundResource(R.drawable.shape_gray1_radius_4);
                    break;
            }
        } else {
            // Type 1 uses rollCallStatus instead. Only 0 and 1 are mapped; other values leave the
            // label and background unchanged.
            if (entity.courseType == 1) {
                switch (entity.rollCallStatus) {
                    case 0:
                        courseStatusText.set("未上课");
                        binding.vCourseStatus.setBackgroundResource(R.drawable.shape_yellow_radius_4);
                        break;
                    case 1:
                        courseStatusText.set("已上课");
                        binding.vCourseStatus.setBackgroundResource(R.drawable.shape_gray_radius_4);
                        break;
                }
            } else {
                // Any other course type clears the label and makes its background transparent.
                courseStatusText.set("");
                binding.vCourseStatus.setBackgroundResource(R.color.transparent);
            }
        }

    }

}
