/*
 * Row view model for a group title in the mention picker. On each bind it copies the LabelItem's
 * text into the observable field that the layout displays.
 */
package com.daldalio.xgjframe.imkit.business.ait.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.xgjframe.databinding.ListItemAitLabelBinding;
import com.daldalio.xgjframe.imkit.business.contact.item.LabelItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * @联系人选择界面：分组字母行
 */
public class AitLabelItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemAitLabelBinding, LabelItem> {

    public ObservableField<String> text = new ObservableField<>("");

    public AitLabelItemViewModel(@NonNull Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemAitLabelBinding binding, LabelItem entity, int position) {
        // The view model is reused when rows are recycled, so the text is set again on every bind.
        text.set(entity.getText());
        binding.setItemViewModel(this);
        // Pushes the new text to the view right away instead of on the next frame.
        binding.executePendingBindings();
    }
}
