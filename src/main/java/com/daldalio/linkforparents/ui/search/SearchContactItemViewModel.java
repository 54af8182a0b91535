/*
 * Binds one search result row. It fills observable fields for the name, extension, member info and
 * divider from a ContactItem, and sets the avatar directly on the binding. A tap is forwarded to
 * whatever click listener the owning adapter holds, passing along the item bound last.
 */
package com.daldalio.linkforparents.ui.search;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.linkforparents.databinding.ListItemContactSearchBinding;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class SearchContactItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemContactSearchBinding, ContactItem> {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> extension = new ObservableField<>("");

    public ObservableField<String> memberInfo = new ObservableField<>("");
    public ObservableInt memberInfoVisible = new ObservableInt(View.GONE);

    public ObservableInt dividerLineVisible = new ObservableInt(View.VISIBLE);

    /**
     * Replaced on every bind, so a reused row always reports the item it currently shows.
     */
    private ContactItem contactItem;

    /**
     * Does nothing when the adapter has no listener set.
     */
    public BindingCommand onItemClickCommand = new BindingCommand<>(() -> {
        if (getAdapter().getOnContactItemClickListener() != null){
            getAdapter().getOnContactItemClickListener().onContactClick(contactItem);
        }
    });

    public SearchContactItemViewModel(Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemContactSearchBinding binding, ContactItem entity, int position) {
        this.contactItem = entity;

        name.set(entity.getContact().getDisplayName());
        // Type 5 rows take their avatar from the stored bean JSON and load no avatar URL when
        // it does not parse. All other types are treated as teams and looked up by contact id.
        if (entity.getItemType() == 5) {
            BusinessContact businessContact = BusinessContact.fromJson(contactItem.getContact().getBeanJson());
            binding.hivHead.loadAvatar(businessContact != null ? businessContact.avatar : null);
            extension.set(entity.getContact().getExtension());
        } else {
            Team team = IMKit.getTeamProvider().getTeamById(entity.getContact().getContactId());
            binding.hivHead.loadTeamIconByTeam(team);
            extension.set(ExtInfoHelper.getTeamCompanyName(entity.getContact().getExtension()));
        }

        // The member-info line appears only when getOther() is non-null. Its text is that value
        // prefixed with a label, and it is cleared to an empty string otherwise.
        memberInfoVisible.set(entity.getContact().getOther() == null ? View.GONE : View.VISIBLE);
        memberInfo.set(entity.getContact().getOther() == null ? "" : "包含：" + entity.getContact().getOther());

        // Hides the divider under the final row. For example, with 4 items, position 3 gets GONE
        // and positions 0 to 2 get VISIBLE, so a reused row is reset correctly.
        if (position == getAdapter().getItemCount() -1){
            dividerLineVisible.set(View.GONE);
        }else {
            dividerLineVisible.set(View.VISIBLE);
        }

        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
