/*
 * Item view model for one student row. It holds the bound BusinessUser and forwards home and IM
 * taps to the adapter's current listener. It picks pink or blue styling by gender and sets the
 * unread marker from the adapter's map.
 */
package com.daldalio.linkforparents.ui.studies;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemStudiesStudentBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.common.util.sys.ScreenUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.Map;

public class StudiesStudentItemViewModel extends BaseItemViewModel<StudiesStudentAdapter, ListItemStudiesStudentBinding, BusinessUser> {

    public BindingCommand onItemHomeClickCommand;
    public BindingCommand onItemIMClickCommand;
    public ObservableInt unreadVisible = new ObservableInt(View.GONE);

    private BusinessUser businessUser;

    public StudiesStudentItemViewModel(Context context, StudiesStudentAdapter adapter) {
        super(context, adapter);
        // The listener is looked up when the tap happens, so one set after binding still receives
        // it, and a null listener ignores the tap.
        onItemHomeClickCommand = new BindingCommand(() -> {
            if(getAdapter().getOnStudiesClickListener() != null) {
                getAdapter().getOnStudiesClickListener().onItemHomeClick(businessUser);
            }
        });

        onItemIMClickCommand = new BindingCommand(() -> {
            if(getAdapter().getOnStudiesClickListener() != null) {
                getAdapter().getOnStudiesClickListener().onItemIMClick(businessUser);
            }
        });
    }

    public BusinessUser getBusinessUser() {
        return businessUser;
    }

    /**
     * notifyPropertyChanged lets layout expressions bound to businessUser refresh.
     */
    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
        notifyPropertyChanged(BR.businessUser);
    }

    @Override
    public void bindViewModelAndEntity(ListItemStudiesStudentBinding binding, BusinessUser item, int position) {
        setBusinessUser(item);

        // gender 2 is shown with the girl style
        boolean isGirl = item.getGender() == 2;
        // Any gender value other than 2 gets the blue drawables.
        binding.shadowContainer.setBackgroundResource(isGirl ? R.drawable.pink_item_shape_shadow: R.drawable.blue_item_shape_shadow);
        binding.iconGender.setImageResource(isGirl ? R.drawable.studies_item_girl_icon: R.drawable.studies_item_boy_icon);
        binding.itemContainer.setBackgroundResource(isGirl ? R.drawable.studies_item_pink_bg: R.drawable.studies_item_blue_bg);

        // Padding is set after the backgrounds because Android replaces a view's padding with that
        // of a background drawable that has padding. The row ends with 20dp horizontal and 14dp
        // vertical padding.
        int paddingX = ScreenUtil.dip2px(20);
        int paddingY = ScreenUtil.dip2px(14);
        binding.itemContainer.setPadding(paddingX,paddingY,paddingX,paddingY);

        // With no map, unreadVisible keeps its GONE default. A person id that is absent or mapped
        // to false also gives GONE.
        Map<String, Boolean> map = getAdapter().getUnreadMap();
        if(map != null) {
            Boolean b = map.get(item.getPersonId());
            unreadVisible.set((b != null && b) ? View.VISIBLE : View.GONE);
        }
    }
}
