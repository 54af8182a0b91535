package com.daldalio.linkforparents.ui.session;

import android.content.Context;

import com.daldalio.linkforparents.databinding.ListItemRecentContactBinding;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;

/**
 * 单聊会话一行：对方头像，名称后显示对方的单位/身份
 */
public class P2PRecentItemViewModel extends RecentItemViewModelBase {

    public P2PRecentItemViewModel(Context context, RecentContactAdapter adapter) {
        super(context, adapter);
    }

    @Override
    protected void loadAvatar(ListItemRecentContactBinding binding) {
        binding.hivHead.loadBuddyAvatar(recent.getContactId());
    }

    @Override
    protected CharSequence getCompanyText() {
        return ExtInfoHelper.getColoredExtUserInfo(UserInfoHelper.getUserExtension(recent.getContactId()));
    }
}
