package com.daldalio.linkforparents.ui.home;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemStudiesMenuBinding;
import com.daldalio.linkforparents.entity.api.response.StudiesMenuResponse;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 学堂菜单的一个入口（list_item_studies_menu）：图标、名称、未读数，点击交给OnMenuClickListener。
 */
public class StudiesMenuItemViewModel extends BaseItemViewModel<RecyclerView.Adapter<?>, ListItemStudiesMenuBinding, StudiesMenuResponse.Module> {

    public interface OnMenuClickListener {
        void onMenuClick(StudiesMenuResponse.Module module);
    }

    public ObservableField<String> menuIconUrl = new ObservableField<>("");
    public ObservableField<String> menuName = new ObservableField<>("");
    public ObservableField<String> unreadText = new ObservableField<>("");
    public ObservableInt unreadVisible = new ObservableInt(View.GONE);

    private StudiesMenuResponse.Module module;
    private OnMenuClickListener onMenuClickListener;

    public BindingCommand onItemClick = new BindingCommand(() -> {
        if (onMenuClickListener != null && module != null) {
            onMenuClickListener.onMenuClick(module);
        }
    });

    public StudiesMenuItemViewModel(Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public void bindViewModelAndEntity(ListItemStudiesMenuBinding binding, StudiesMenuResponse.Module entity, int position) {
        module = entity;
        menuIconUrl.set(entity.getIcon());
        menuName.set(entity.getText() == null ? "" : entity.getText());
        int unread = entity.getUnread();
        // 超过99显示"99+"
        unreadText.set(unread > 99 ? "99+" : String.valueOf(unread));
        unreadVisible.set(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
