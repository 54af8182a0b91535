/*
 * Turns one order into the display strings a list row binds to, and forwards row clicks to the
 * adapter's listener. The adapter calls bindViewModelAndEntity for each bind, which stores the
 * order and fills every observable field. The click command then reports that stored order, so
 * bind must run before a click can carry an order.
 */
package com.daldalio.linkforparents.ui.order;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.databinding.ListItemNetLessonOrderBinding;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class NetLessonOrderItemViewModel extends BaseItemViewModel<NetLessonOrderListAdapter, ListItemNetLessonOrderBinding, NetLessonOrder> {
    public ObservableField<String> tagText = new ObservableField<>("");
    public ObservableField<String> courseNameText = new ObservableField<>("");
    public ObservableField<String> descriptionText = new ObservableField<>("");
    public ObservableField<String> teacherText = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");

    public BindingCommand onItemClicked;
    private NetLessonOrder NetLessonOrder;

    public NetLessonOrderItemViewModel(Context context, NetLessonOrderListAdapter adapter) {
        super(context, adapter);
        // The listener is looked up at click time, so a listener set on the adapter after this row
        // was built still gets the click; with none set, the click is dropped.
        onItemClicked = new BindingCommand<>(() -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClicked(NetLessonOrder);
            }
        });

    }

    @Override
    public void bindViewModelAndEntity(ListItemNetLessonOrderBinding binding, NetLessonOrder item, int position) {
        this.NetLessonOrder = item;

        tagText.set(item.getCourseLabel());
        courseNameText.set(item.getCourseName());
        // For example, valid 8月26日 to 8月31日 with 5 chapters reads "8月26日 - 8月31日 | 共5章".
        descriptionText.set(TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(item.getValidStartTime()), "M月d日")
                + " - " + TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(item.getValidEndTime()), "M月d日")
                + " | 共" + item.getChapterNum() + "章");
        // For example "张伟 (授课老师)   赵敏 (班主任)".
        StringBuilder teachers = new StringBuilder();
        // A null teacher list leaves the teacher line empty instead of failing.
        if (item.getTeacherList() != null) {
            for (NetLessonTeacher teacher : item.getTeacherList()) {
                // The three-space separator goes only between names, never before the first. Type
                // 1 gets the lecturer label, 2 the class-teacher label, and any other value the
                // generic teacher label.
                teachers.append(teachers.length() == 0 ? "" : "   ").append(teacher.getTeacherName())
                        .append(teacher.getType() == 1 ? " (授课老师)" : teacher.getType() == 2 ? " (班主任)" : " (老师)");
            }
        }
        teacherText.set(teachers.toString());
        // Status 1 shows paid, 2 shows cancelled, and every other value, including 0, shows
        // pending payment.
        statusText.set(item.getStatus() == 1 ? "已支付" : item.getStatus() == 2 ? "已取消" : "待支付");
        // An order holds one net lesson.
        amountText.set("共1项  合计:  ¥" + item.getAmount());

    }
}
