/*
 * Supplies the name, company, avatar and divider state for one row of the choose-bind list. It
 * turns a row click into a call on the adapter's listener with this row's user and position. All
 * values are set in bindViewModelAndEntity, which the adapter runs before attaching this view
 * model to the binding.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.databinding.ListItemChooseBindBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class ChooseBindItemViewModel extends BaseItemViewModel<ChooseBindAdapter, ListItemChooseBindBinding, BusinessUser> {

    private BusinessUser businessUser;
    private int position;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> company = new ObservableField<>("");
    public ObservableInt dividerLineVisible = new ObservableInt(View.VISIBLE);
    public BindingCommand onItemClickCommand;


    public ChooseBindItemViewModel(Context context, ChooseBindAdapter adapter) {
        super(context, adapter);
        // The listener is looked up at click time, and a click does nothing while no listener is
        // set.
        onItemClickCommand = new BindingCommand(() -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClick(businessUser, position);
            }
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemChooseBindBinding binding, BusinessUser entity, int p) {
        businessUser = entity;
        position = p;
        name.set(businessUser.getBusinessName());
        // A null or empty company name is shown as an empty string.
        company.set(TextUtils.isEmpty(businessUser.getCompanyName()) ? "" : businessUser.getCompanyName());
        binding.hivHead.loadAvatar(businessUser.getAvatar());
        // The last row hides its divider: with 3 items, position 2 gets GONE while positions 0 and
        // 1 stay VISIBLE.
        dividerLineVisible.set(p == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
