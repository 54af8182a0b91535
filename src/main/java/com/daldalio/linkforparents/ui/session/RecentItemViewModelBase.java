package com.daldalio.linkforparents.ui.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemRecentContactBinding;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.business.ait.TeamMemberAitHelper;
import com.daldalio.xgjframe.imkit.business.session.adapter.MessageListAdapter;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomSystemNoticeAttachment;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.util.CommonUtil;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.Map;

/**
 * 最近会话一行的公共部分：名称、时间、未读数、最后一条消息、发送状态、置顶背景、点击与长按。
 * 头像、单位信息和消息前缀由单聊/群会话的子类决定。
 */
public abstract class RecentItemViewModelBase extends BaseItemViewModel<RecentContactAdapter, ListItemRecentContactBinding, RecentContact> {

    public ObservableField<String> nameText = new ObservableField<>("");
    public ObservableField<String> timeText = new ObservableField<>("");
    public ObservableField<String> unreadText = new ObservableField<>("");
    public ObservableInt unreadVisible = new ObservableInt(View.GONE);

    public BindingCommand onItemClickCommand;
    public BindingCommand onItemLongClickCommand;

    protected RecentContact recent;
    private int position;

    public RecentItemViewModelBase(Context context, RecentContactAdapter adapter) {
        super(context, adapter);
        onItemClickCommand = new BindingCommand(() -> {
            if (getAdapter().getOnRecentClickListener() != null)
                getAdapter().getOnRecentClickListener().onItemClick(recent);
        });
        onItemLongClickCommand = new BindingCommand(() -> {
            if (getAdapter().getOnRecentClickListener() != null)
                getAdapter().getOnRecentClickListener().onItemLongClick(recent, position);
        });
    }

    @Override
    public void bindViewModelAndEntity(ListItemRecentContactBinding binding, RecentContact recent, int position) {
        this.recent = recent;
        this.position = position;
        // 置顶的会话灰色背景
        if (CommonUtil.isTagSet(recent, SessionListFragment.RECENT_TAG_STICKY)) {
            binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
        } else {
            binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        loadAvatar(binding);
        nameText.set(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        binding.tvCompany.setText(getCompanyText());
        timeText.set(TimeUtil.getTimeShowString(recent.getTime()));
        int unread = recent.getUnreadCount();
        unreadText.set(unread > 99 ? "99+" : String.valueOf(unread));
        unreadVisible.set(unread > 0 ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(getContentPrefix() + getDigest(recent));
        // 发送失败的消息显示失败图标
        if (recent.getMsgStatus() == MsgStatusEnum.fail) {
            binding.ivStatus.setImageResource(R.drawable.imkit_ic_msg_failed);
            binding.ivStatus.setVisibility(View.VISIBLE);
        } else {
            binding.ivStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 头像
     */
    protected abstract void loadAvatar(ListItemRecentContactBinding binding);

    /**
     * 名称后面的单位信息
     */
    protected abstract CharSequence getCompanyText();

    /**
     * 最后一条消息前面的文字（如群消息的发送人）
     */
    protected String getContentPrefix() {
        return "";
    }

    /**
     * 会话是否有未读的@我的消息（SessionListViewModel在最近会话扩展字段里做的标记）
     */
    public static boolean isAited(RecentContact recent) {
        Map<String, Object> extension = recent.getExtension();
        return extension != null && Boolean.TRUE.equals(extension.get(TeamMemberAitHelper.KEY_AIT));
    }

    /**
     * 最后一条消息的摘要：图片显示为"[图片]"，自定义消息显示为"[作业] 标题"等
     */
    private static String getDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case image:
                return "[图片]";
            case custom:
                return getCustomDigest(recent.getAttachment());
            default:
                return TextUtils.isEmpty(recent.getContent()) ? "" : recent.getContent();
        }
    }

    private static String getCustomDigest(MsgAttachment attachment) {
        if (attachment instanceof CustomSystemNoticeAttachment) {
            return "[系统提醒]";
        }
        return MessageListAdapter.getCustomLabel(attachment);
    }
}
