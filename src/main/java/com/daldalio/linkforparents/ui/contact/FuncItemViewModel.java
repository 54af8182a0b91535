/*
 * Binds one function entry of the contact list to its row, sets which of two divider styles the
 * row shows, and opens the team list when the row is clicked. bindViewModelAndEntity stores the
 * entity that the click command later reads, so a click before binding does nothing.
 */
package com.daldalio.linkforparents.ui.contact;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemContactFunctionBinding;
import com.daldalio.linkforparents.ui.team.TeamListActivity;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 类的用途：功能项item ViewModel
 */
public class FuncItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemContactFunctionBinding, FuncItem> {

    public ObservableField<String> name = new ObservableField<String>("");// 名称
    public ObservableInt iconResId = new ObservableInt(0);// icon资源ID
    public ObservableInt dividerLineVisible = new ObservableInt(View.VISIBLE);// 分隔线
    public ObservableInt dividerPartVisible = new ObservableInt(View.GONE);// 部分分隔线

    /**
     * Set on each bind. It stays null until then, and clickCommand then matches no case.
     */
    private FuncItem item;

    public FuncItemViewModel(@NonNull Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemContactFunctionBinding binding, FuncItem entity, int position) {
        this.item = entity;

        // Only FuncItem.TEAM sets a name and an icon. Any other entity keeps the earlier values,
        // which on a fresh model are an empty name and icon 0.
        if (entity == FuncItem.TEAM) {
            name.set("群聊");
            iconResId.set(R.drawable.icon_contact_func_team);
        }

        // For a row inside the list, this reduces to "there is a next row and it is a FuncItem".
        // In that case the full line shows. The last row, or a row followed by another item type
        // (for example a label), gets the partial divider.
        if (position != getAdapter().getItemCount() - 1 && (position >= getAdapter().getItemCount() - 1 || getAdapter().getItem(position + 1) instanceof FuncItem)) {
            dividerLineVisible.set(View.VISIBLE);
            dividerPartVisible.set(View.GONE);
        } else {
            dividerLineVisible.set(View.GONE);
            dividerPartVisible.set(View.VISIBLE);
        }

        binding.setItemViewModel(this);
        // Forces the binding to apply now, so the views show this entity's values right away.
        binding.executePendingBindings();
    }

    /**
     * item点击事件
     */
    public BindingCommand clickCommand = new BindingCommand(() -> {
        // The adapter's share-or-forward flag is passed on to the team list, and the stat event is
        // recorded after that screen is started.
        if (item == FuncItem.TEAM) {
            // 群聊列表界面
            TeamListActivity.start(context, getAdapter().isShareOrForward());
            StatUtil.onStatEvent(context, "mail_group");
        }
    });
}
