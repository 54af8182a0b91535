/*
 * Binds one team row of a contact list. Each bind copies the team id and display name into the
 * row, loads the team icon and coloured company label from the IM team provider, and decides
 * whether a divider shows below the row. A click depends on the adapter's mode. In
 * share-or-forward mode it posts event code 5 with the team as a share target, which the team list
 * screen answers by finishing. Otherwise it opens a team chat session and records a stat event.
 */
package com.daldalio.linkforparents.ui.team;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.linkforparents.databinding.ListItemContactTeamBinding;
import com.daldalio.linkforparents.entity.ShareContact;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import org.greenrobot.eventbus.EventBus;

public class TeamItemViewModel extends BaseItemViewModel<ContactDataAdapter, ListItemContactTeamBinding, ContactItem> {

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableInt dividerLineVisible = new ObservableInt(View.VISIBLE);

    /**
     * Written on every bind and read by the click command, so a reused view model acts on the team
     * of the row it was last bound to.
     */
    private String teamId;

    public TeamItemViewModel(Context context, ContactDataAdapter adapter) {
        super(context, adapter);
    }

    public BindingCommand onItemClickCommand = new BindingCommand(() -> {
        //点击事件
        if (getAdapter().isShareOrForward()) {
            EventBus.getDefault().post(new EventMsg(5, new ShareContact(teamId, SessionTypeEnum.Team)));
        } else {
            IMKit.startTeamSession(context, teamId);
            StatUtil.onStatEvent(context, "group");
        }
    });

    @Override
    public void bindViewModelAndEntity(ListItemContactTeamBinding binding, ContactItem contactItem, int position) {
        teamId = contactItem.getContact().getContactId();
        name.set(contactItem.getContact().getDisplayName());
        // Looked up by the same contact id as teamId; when the team is not known locally this is
        // null, and the extension text then falls back to an empty string.
        Team teamById = IMKit.getTeamProvider().getTeamById(contactItem.getContact().getContactId());
        binding.hivHead.loadTeamIconByTeam(teamById);
        binding.tvExt.setText(teamById == null ? "" : ExtInfoHelper.getColoredTeamCompanyName(teamById.getExtServer()));
        // Since position is not the last index here, the second test reduces to "the next item is
        // a ContactItem"; with 5 items, position 2 followed by a label at 3 hides the divider,
        // position 3 followed by a team shows it, and position 4 hides it.
        if (position != getAdapter().getItemCount() - 1 &&
                (position >= getAdapter().getItemCount() - 1 || getAdapter().getItem(position + 1) instanceof ContactItem)) {
            //不是最后一个 并且 下一个是ContactItem
            dividerLineVisible.set(View.VISIBLE);
        } else {
            dividerLineVisible.set(View.GONE);
        }
        // Executing pending bindings at once puts the new values on screen in this bind pass, so a
        // recycled row does not briefly show the previous team.
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
