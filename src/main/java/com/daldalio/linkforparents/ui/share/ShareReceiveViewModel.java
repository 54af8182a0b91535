/*
 * Loads recent IM contacts for the share screen and publishes them through single-shot live events
 * that the activity observes. A missing IM token publishes a re-login request instead of loading.
 * Results from queryRecentContacts have system accounts filtered out and are sorted pinned first,
 * then newest first, before being posted.
 */
package com.daldalio.linkforparents.ui.share;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.ui.contact.ContactListActivity;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ShareReceiveViewModel extends BaseDataViewModel<AppRepository> {

    /** 消息列表刷新通知 **/
    private SingleLiveEvent<List<RecentContact>> notifyDataSetChangedEvent;
    /** 账号信息缺失时，进入重新登录界面 **/
    private SingleLiveEvent<Void> reLoginEvent;

    /**
     * Bound from the layout; posts a request to open ContactListActivity with
     * EXTRA_KEY_SHARE_OR_FORWARD set to true.
     */
    public BindingCommand createNewChatCommand;

    public SingleLiveEvent<List<RecentContact>> getNotifyDataSetChangedEvent() {
        // Creates the event on first access and stores it, so later calls return the same
        // instance.
        return notifyDataSetChangedEvent = createLiveData(notifyDataSetChangedEvent);
    }
    public SingleLiveEvent<Void> getReLoginEvent() {
        return reLoginEvent = createLiveData(reLoginEvent);
    }

    public ShareReceiveViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        ShareReceiveViewModel model = this;
        createNewChatCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_KEY_SHARE_OR_FORWARD", true);
            model.postStartActivityEvent(ContactListActivity.class, bundle);
        });
    }

    public void initData() {
        // An empty or null IM token means the SDK cannot be queried, so login is requested
        // instead.
        if (TextUtils.isEmpty(model.getIMInfo().getImToken())){
            getReLoginEvent().call();
        } else {
            requestMessages();
        }
    }

    /**
     * 请求消息列表
     */
    private void requestMessages() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> messages, Throwable e) {
                // A non-200 code or a null list posts nothing, leaving the list as it was.
                if (code != 200 || messages == null) {
                    return;
                }

                filterRecentContacts(messages);
                sortRecentContacts(messages);
                // postValue hands the list to observers on the main thread from the SDK callback.
                getNotifyDataSetChangedEvent().postValue(messages);
            }
        });
    }

    public static final Comparator<RecentContact> comp = new Comparator<RecentContact>() {
        @Override
        public int compare(RecentContact lhs, RecentContact rhs) {
            //先比较置顶tag
            long tag = (lhs.getTag() & 1L) - (rhs.getTag() & 1L);
            if (tag != 0) {
                return tag > 0 ? -1 : 1;
            } else {
                // Among equal pin states, a newer time sorts first: with lhs time 2000 and rhs
                // time 1000, time is 1000, which returns -1.
                long time = lhs.getTime() - rhs.getTime();
                return time == 0 ? 0 : (time > 0 ? -1 : 1);
            }
        }
    };

    /**
     * 过滤系统IM账号
     *
     * @param recentContacts 消息列表
     */
    private void filterRecentContacts(List<RecentContact> recentContacts) {
        if (recentContacts.size() == 0) {
            return;
        }
        Iterator<RecentContact> iterator = recentContacts.iterator();
        while (iterator.hasNext()) {
            RecentContact recentContact = iterator.next();
            // Only P2P contacts are checked; teams and contacts with an empty extension stay in
            // the list.
            if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                String ext = UserInfoHelper.getUserExtension(recentContact.getContactId());
                if (!TextUtils.isEmpty(ext) && ExtInfoHelper.isSystemIMUser(ext)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 消息排序
     *
     * @param recentContacts 消息列表
     */
    private void sortRecentContacts(List<RecentContact> recentContacts) {
        if (recentContacts.size() == 0) {
            return;
        }
        // The list is sorted in place, so the same list object is the one posted.
        Collections.sort(recentContacts, comp);
    }


}
