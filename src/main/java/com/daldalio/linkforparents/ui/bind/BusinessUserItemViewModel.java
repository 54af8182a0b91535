/*
 * Backs one selectable row in a business-user list. It holds the row's BusinessUser, flips its
 * selected flag when the row is clicked, copies that flag onto four views of the item binding, and
 * shows a shortened appellation label. Each selection change goes through setBusinessUser, which
 * also asks the adapter's student-bind view model to re-check selection. Tapping the appellation
 * forwards this row to that view model only when the row is selected.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.databinding.ListItemBusinessUserBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class BusinessUserItemViewModel extends BaseItemViewModel<BusinessUserAdapter, ListItemBusinessUserBinding, BusinessUser> {
    private Context mContext;
    private BusinessUser businessUser;
    private ListItemBusinessUserBinding binding;
    /**
     * Starts at the placeholder label, and refreshAppellation replaces it whenever the entity
     * changes.
     */
    public ObservableField<String> appellationStr = new ObservableField<>("设置关系");
    /**
     * Toggles selection through setSelected, which notifies bindings and the owning view model,
     * then restyles the row's views to the new state.
     */
    public BindingCommand onItemClick = new BindingCommand(() -> {
        setSelected(!businessUser.isSelected());
        changeSelectUI();
    });
    public BindingCommand onAppellationClick = new BindingCommand(() -> {
        // Appellation taps on an unselected row are ignored.
        if (businessUser.isSelected()) {
            showAppellationDialog();
        }
    });

    public BusinessUserItemViewModel(Context context, BusinessUserAdapter adapter) {
        super(context, adapter);
        this.mContext = context;
    }

    @Bindable
    public BusinessUser getBusinessUser() {
        return businessUser;
    }

    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
        notifyPropertyChanged(BR.businessUser);
        // Runs on every change made through this setter, so the owning view model sees each toggle
        // of this user.
        getAdapter().getStudentBindViewModel().checkSelectStatus(businessUser);
        refreshAppellation();
    }

    private void refreshAppellation() {
        String appellation = businessUser.getAppellation();
        if (TextUtils.isEmpty(appellation)) {
            appellationStr.set("设置关系");
        } else {
            // A five-character appellation becomes its first three characters plus an ellipsis,
            // while one of four characters or fewer is shown whole.
            if (appellation.length() > 4) {
                appellationStr.set(appellation.substring(0, 3) + "…");
            } else {
                appellationStr.set(appellation);
            }
        }
    }

    @Override
    public void bindViewModelAndEntity(ListItemBusinessUserBinding binding, BusinessUser entity, int p) {
        // This sets the field directly instead of calling setBusinessUser, so binding does not
        // call checkSelectStatus; the label is refreshed separately. changeSelectUI needs binding, so
        // this must run before any click.
        this.businessUser = entity;
        refreshAppellation();
        this.binding = binding;
        changeSelectUI();
    }

    /**
     * 切换布局选中非选中UI
     */
    private void changeSelectUI() {
        // One flag drives the selected state of the container, checkbox, appellation text and
        // arrow, so all four always match.
        boolean selected = businessUser.isSelected();
        binding.container.setSelected(selected);
        binding.cbCheck.setSelected(selected);
        binding.tvAppellation.setSelected(selected);
        binding.ivArrow.setSelected(selected);
    }

    private void setSelected(boolean selected) {
        // Changes the shared entity in place, then passes the same object back through
        // setBusinessUser to fire the notification and the selection check.
        businessUser.setSelected(selected);
        setBusinessUser(businessUser);
    }

    private void showAppellationDialog() {
        // Passes this item view model, not just the entity, to the adapter's student-bind view
        // model, which shows the dialog.
        getAdapter().getStudentBindViewModel().postShowAppellationDialog(this);
    }
}
