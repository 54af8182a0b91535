/*
 * Binds one recent IM conversation to a row of the share list. It stores the contact and sets the
 * row background from the low bit of the contact's tag. It loads a person or team avatar and fills
 * the name and company text from user or team extension info. The click command hands the stored
 * contact to the adapter's share listener, so bindViewModelAndEntity must have run before a click
 * for recent to be set.
 */
package com.daldalio.linkforparents.ui.share;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemRecentShareBinding;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

public class ShareRecentItemViewModel extends BaseItemViewModel<ShareRecentAdapter, ListItemRecentShareBinding, RecentContact> {

    public ObservableField<String> nameText = new ObservableField<>("");

    public BindingCommand onItemClickCommand;

    private RecentContact recent;

    public ShareRecentItemViewModel(Context context, ShareRecentAdapter adapter) {
        super(context, adapter);

        // The listener is looked up at click time, not at construction, so a listener set on the
        // adapter later still receives clicks; with no listener the click is dropped.
        onItemClickCommand = new BindingCommand(() -> {
            if (getAdapter().getOnShareClickListener() != null)
                getAdapter().getOnShareClickListener().onItemClick(recent);
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemRecentShareBinding binding, RecentContact recent, int position) {
        this.recent = recent;
        // Only the lowest bit of the tag matters: a tag of 4 gives white, a tag of 5 gives the
        // grey colour.
        if ((recent.getTag() & 1) == 0) {
            binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
        }

        // Session types other than P2P and Team leave the avatar and company text as an earlier
        // binding of this row set them.
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            binding.hivHead.loadBuddyAvatar(recent.getContactId());
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = IMKit.getTeamProvider().getTeamById(recent.getContactId());
            binding.hivHead.loadTeamIconByTeam(team);
        }
        nameText.set(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));

        if (this.recent.getSessionType() == SessionTypeEnum.P2P) {
            binding.tvCompany.setText(ExtInfoHelper.getColoredExtUserInfo(UserInfoHelper.getUserExtension(this.recent.getContactId())));
        } else if (this.recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = IMKit.getTeamProvider().getTeamById(this.recent.getContactId());
            // A team the provider cannot find gives empty company text, so getExtServer is never
            // called on null.
            binding.tvCompany.setText(team != null ? ExtInfoHelper.getColoredTeamCompanyName(team.getExtServer()) : "");
        }
    }
}
