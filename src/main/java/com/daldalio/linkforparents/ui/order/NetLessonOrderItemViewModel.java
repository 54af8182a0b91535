package com.daldalio.linkforparents.ui.order;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.databinding.ListItemNetLessonOrderBinding;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * Per-row view model. The adapter creates a new instance on every bind.
 */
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
        // The listener is looked up when the click happens, so one set after binding is still
        // used. With no listener set, the click does nothing.
        onItemClicked = new BindingCommand<>(() -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClicked(NetLessonOrder);
            }
        });

    }

    @Override
    public void bindViewModelAndEntity(ListItemNetLessonOrderBinding binding, NetLessonOrder item, int position) {
        // Kept so the click command reports the order bound to this row.
        this.NetLessonOrder = item;

        tagText.set("直播");
        courseNameText.set("新小学二年级语文作文写作谭");
        descriptionText.set("8月26日 - 8月31日 | 共5章");
        teacherText.set("张伟 (授课老师)   赵敏 (班主任)");
        statusText.set("已取消");
        amountText.set("共1项  合计:  ¥9.90");

    }
}
