/*
 * Row view model for a contact in the mention picker, created by ContactDataAdapter through its
 * (Context, ContactDataAdapter) constructor. Binding stores the row's ContactItem, sets the name
 * and avatar, and the click command hands that stored item to the adapter's click listener.
 */
package com.daldalio.xgjframe.imkit.business.ait.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.databinding.ListItemAitContactBinding;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * @联系人选择界面：群成员行，点击即选中
 */
public class AitContactItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemAitContactBinding, ContactItem> {

    public ObservableField<String> name = new ObservableField<>("");

    private ContactItem contactItem;

    /**
     * Reads the listener at click time, so a listener set on the adapter after the rows were
     * created is still used. With no listener, a click does nothing.
     */
    public BindingCommand onItemClickCommand = new BindingCommand(() -> {
        if (getAdapter().getOnContactItemClickListener() != null) {
            getAdapter().getOnContactItemClickListener().onContactClick(contactItem);
        }
    });

    public AitContactItemViewModel(@NonNull Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemAitContactBinding binding, ContactItem entity, int position) {
        // The same view model is rebound as rows are recycled, so the entity saved here is the one
        // the click command reports.
        this.contactItem = entity;
        name.set(entity.getContact().getDisplayName());
        binding.hivHead.loadBuddyAvatar(entity.getContact().getContactId());
        binding.setItemViewModel(this);
        // Applies the binding at once so a recycled row does not briefly show the previous
        // contact.
        binding.executePendingBindings();
    }
}
