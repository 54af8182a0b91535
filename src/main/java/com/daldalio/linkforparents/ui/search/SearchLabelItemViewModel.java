/*
 * Binds a group label row by copying the LabelItem text into an observable field and flushing the
 * binding right away.
 */
package com.daldalio.linkforparents.ui.search;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.databinding.ListItemLabelSearchBinding;
import com.daldalio.xgjframe.imkit.business.contact.item.LabelItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class SearchLabelItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemLabelSearchBinding, LabelItem>  {
    public ObservableField<String> text = new ObservableField<>("");

    public SearchLabelItemViewModel(Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemLabelSearchBinding binding, LabelItem entity, int position) {
        // executePendingBindings below applies the text immediately, so a recycled row never shows
        // the previous label.
        text.set(entity.getText());
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
