/*
 * Shows which team members have and have not read a message. init first chooses between showing an
 * image and showing text, then asks the team service for the receipt details. The reply fills both
 * account lists and the tab labels with counts, then posts the list for the current tab. Tab
 * clicks set showUnread and post the matching stored list, so switching tabs needs no new request.
 * The unread tab is selected at the start.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMsgAckInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群消息已读回执详情：上方为消息内容（文字或图片缩略图），下方按“未读/已读”两个标签切换成员列表
 */
public class TeamMsgAckInfoViewModel extends BaseViewModel {

    /**
     * init sets both visibilities together, so exactly one of text or image is shown.
     */
    public ObservableInt contentVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt imageVisible = new ObservableInt(View.GONE);
    /**
     * Plain labels until the receipt details arrive; then they get counts such as "未读(3)".
     */
    public ObservableField<String> unreadText = new ObservableField<>("未读");
    public ObservableField<String> readText = new ObservableField<>("已读");

    // 未读、已读成员帐号
    private List<String> unreadAccounts = new ArrayList<>();
    /**
     * Both lists are replaced, not merged, when the reply arrives. Until then they are empty, so
     * an early tab switch posts an empty list.
     */
    private List<String> readAccounts = new ArrayList<>();
    // 当前是否显示未读列表
    private boolean showUnread = true;

    //UI事件
    private SingleLiveEvent<String> messageContentEvent;
    private SingleLiveEvent<String> messageImageUrlEvent;
    private SingleLiveEvent<Boolean> changeUnreadEvent;
    private SingleLiveEvent<List<String>> refreshDataEvent;

    public TeamMsgAckInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter stores what createLiveData returns back into its field so later calls reuse it.
     */
    public SingleLiveEvent<String> getMessageContentEvent() {
        return messageContentEvent = createLiveData(messageContentEvent);
    }

    public SingleLiveEvent<String> getMessageImageUrlEvent() {
        return messageImageUrlEvent = createLiveData(messageImageUrlEvent);
    }

    public SingleLiveEvent<Boolean> getChangeUnreadEvent() {
        return changeUnreadEvent = createLiveData(changeUnreadEvent);
    }

    public SingleLiveEvent<List<String>> getRefreshDataEvent() {
        return refreshDataEvent = createLiveData(refreshDataEvent);
    }

    public BindingCommand onUnreadClickCommand = new BindingCommand(() -> changeTab(true));

    public BindingCommand onReadClickCommand = new BindingCommand(() -> changeTab(false));

    public void init(IMMessage message) {
        // Only image messages have their attachment cast to ImageAttachment; every other type
        // posts getContent, even when it has no text.
        if (message.getMsgType() == MsgTypeEnum.image) {
            contentVisible.set(View.GONE);
            imageVisible.set(View.VISIBLE);
            // The posted path can be null when getImagePath finds no usable source.
            getMessageImageUrlEvent().postValue(getImagePath((ImageAttachment) message.getAttachment()));
        } else {
            contentVisible.set(View.VISIBLE);
            imageVisible.set(View.GONE);
            getMessageContentEvent().postValue(message.getContent());
        }
        fetchAckInfo(message);
    }

    /**
     * 本地原图存在时用本地路径，否则用缩略图地址或原图地址；都没有时为null
     */
    private String getImagePath(ImageAttachment attachment) {
        // The order is: a local file that exists, then the thumbnail URL, then the full URL. For
        // example, a path whose file was deleted plus an empty thumbUrl returns getUrl. Empty
        // strings are treated like null, so "" is never returned.
        if (attachment == null) {
            return null;
        }
        // exists() skips a stored path whose file is no longer on disk.
        if (!TextUtils.isEmpty(attachment.getPath()) && new File(attachment.getPath()).exists()) {
            return attachment.getPath();
        }
        if (!TextUtils.isEmpty(attachment.getThumbUrl())) {
            return attachment.getThumbUrl();
        }
        return TextUtils.isEmpty(attachment.getUrl()) ? null : attachment.getUrl();
    }

    private void fetchAckInfo(IMMessage message) {
        // The result arrives through the callback, and only code 200 counts as success.
        NIMClient.getService(TeamService.class).fetchTeamMessageReceiptDetail(message).setCallback(new RequestCallbackWrapper<TeamMsgAckInfo>() {
            @Override
            public void onResult(int code, TeamMsgAckInfo result, Throwable exception) {
                // A 200 code with a null result also counts as failure, and the earlier lists are
                // left as they were.
                if (code != 200 || result == null) {
                    postShowToastEvent("获取消息已读详情失败");
                    return;
                }
                // Null lists from the service become empty lists, so the size() calls below and
                // later tab switches need no null checks.
                unreadAccounts = result.getUnAckAccountList() == null ? new ArrayList<>() : result.getUnAckAccountList();
                readAccounts = result.getAckAccountList() == null ? new ArrayList<>() : result.getAckAccountList();
                unreadText.set("未读(" + unreadAccounts.size() + ")");
                readText.set("已读(" + readAccounts.size() + ")");
                // Uses showUnread instead of always the unread tab, so a switch made while the
                // request was pending is kept. For example, if the user taps 已读 first, the reply
                // then posts readAccounts.
                getRefreshDataEvent().postValue(showUnread ? unreadAccounts : readAccounts);
            }
        });
    }

    private void changeTab(boolean unread) {
        showUnread = unread;
        // Posts both the selected tab and its stored list, so the tab style and the rows change
        // together.
        getChangeUnreadEvent().postValue(unread);
        getRefreshDataEvent().postValue(unread ? unreadAccounts : readAccounts);
    }
}
