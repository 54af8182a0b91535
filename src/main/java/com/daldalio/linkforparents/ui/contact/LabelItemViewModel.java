/*
 * Shows a section label, such as a letter, in the contact list by copying the LabelItem's text
 * into an observable that the layout reads.
 */
package com.daldalio.linkforparents.ui.contact;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.databinding.ListItemContactLabelBinding;
import com.daldalio.xgjframe.imkit.business.contact.item.LabelItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 类的用途：标签（如字母）item ViewModel
 */
public class LabelItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemContactLabelBinding, LabelItem> {

    public ObservableField<String> text = new ObservableField<String>("");

    public LabelItemViewModel(@NonNull Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemContactLabelBinding binding, LabelItem entity, int position) {
        // The entity must not be null. The text is replaced on every bind, so a reused model shows
        // the current label.
        text.set(entity.getText());

        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
