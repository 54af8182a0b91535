/*
 * Binds one contact row of the contact list by filling the observable name and company text,
 * loading the avatar and building role tags. The contact's bean JSON is parsed into a business
 * contact. Its business user id is matched against the adapter's multi-role list, and the first
 * matching entry supplies the tags. A tap is passed to the adapter's contact click listener with
 * the item stored by the most recent bind.
 */
package com.daldalio.linkforparents.ui.contact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.databinding.ListItemContactUserBinding;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactItemModel;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class ContactItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemContactUserBinding, ContactItem> {

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> company = new ObservableField<>("");
    public ObservableInt dividerLineVisible = new ObservableInt(View.VISIBLE); //分割线显示
    public BindingCommand onItemClickCommand;

    private ContactItem contactItem;

    public ContactItemViewModel(Context context, ContactDataAdapter adapter) {
        super(context, adapter);
        // The lambda reads the contactItem field when it runs, not when it is built, so a tap
        // always reports the item most recently bound to this view model.
        onItemClickCommand = new BindingCommand(() -> {
            if (getAdapter().getOnContactItemClickListener() != null)
                getAdapter().getOnContactItemClickListener().onContactClick(contactItem);
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemContactUserBinding binding, ContactItem contactItem, int position) {
        // Stored for the click command made in the constructor; each rebind of a recycled row
        // replaces it.
        this.contactItem = contactItem;
        name.set(contactItem.getContact().getDisplayName());
        company.set(contactItem.getContact().getExtension());
        // When the bean JSON does not parse, no avatar URL is loaded and no role tags are added.
        BusinessContact businessContact = BusinessContact.fromJson(this.contactItem.getContact().getBeanJson());
        binding.hivHead.loadAvatar(businessContact != null ? businessContact.avatar : null);
        // The tag layout can still hold tags from a previous bind, so it is emptied first; without
        // this, tags from earlier rows would pile up.
        binding.layoutContactRole.removeAllViews();
        if (businessContact != null && getAdapter().getContactItemInfo() != null && getAdapter().getContactItemInfo().size() > 0) {
            for (ContactItemModel contactItemModel : getAdapter().getContactItemInfo()) {
                // Only the first model with the same business user id is used; the break below
                // stops the search after its roles are added.
                if (businessContact.businessUserId.equals(contactItemModel.businessUserId)) {
                    for (String role : contactItemModel.teacherRoles) {
                        TextView textView = new TextView(context);
                        // The spaces pad the role text so it does not touch the rounded border
                        // drawn below.
                        textView.setText(" " + role + " ");
                        textView.setTextSize(12);
                        textView.setTextColor(LFPCache.getContext().getResources().getColor(R.color.contact_tag));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins, stroke width and corner radius here are raw pixel values, not
                        // dp, so they look smaller on dense screens.
                        layoutParams.setMargins(0, 0, 5, 0);
                        textView.setLayoutParams(layoutParams);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.WHITE);
                        shape.setStroke(1, LFPCache.getContext().getResources().getColor(R.color.contact_tag));
                        shape.setCornerRadius(3);
                        textView.setBackground(shape);
                        binding.layoutContactRole.addView(textView);
                    }
                    break;
                }
            }
        }
        // The view model is bound after the tags are built, and pending bindings run at once so
        // name and company show in this frame, not the next.
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
