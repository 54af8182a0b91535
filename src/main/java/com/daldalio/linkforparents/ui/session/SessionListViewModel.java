package com.daldalio.linkforparents.ui.session;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.ui.share.ShareReceiveViewModel;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.ait.TeamMemberAitHelper;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息列表（最近会话）ViewModel：IM登录、在线状态栏、最近会话列表及未读总数
 */
public class SessionListViewModel extends BaseDataViewModel<AppRepository> {

    /** 在线状态栏：文字、是否显示、是否显示警告图标 **/
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableInt statusBarVisible = new ObservableInt(View.GONE);
    public ObservableInt statusIconVisible = new ObservableInt(View.GONE);

    /** 消息列表刷新通知 **/
    private SingleLiveEvent<List<RecentContact>> notifyDataSetChangedEvent;
    /** 登录失效，需要退出登录 **/
    private SingleLiveEvent<StatusCode> logoutEvent;
    /** 正在向服务器获取IM账号信息 **/
    private SingleLiveEvent<Void> authIMInfoEvent;

    /**
     * 最近会话列表。列表adapter使用同一个List对象（setNewData不复制），所以页面对adapter数据的删除也作用于这里
     */
    private final List<RecentContact> items = new ArrayList<>();
    /** 是否已请求过最近会话 **/
    private boolean msgLoaded = false;
    /** 收到的@消息，按会话id归类 **/
    private final Map<String, Set<IMMessage>> cacheMessages = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SingleLiveEvent<List<RecentContact>> getNotifyDataSetChangedEvent() {
        return notifyDataSetChangedEvent = createLiveData(notifyDataSetChangedEvent);
    }

    public SingleLiveEvent<StatusCode> getLogoutEvent() {
        return logoutEvent = createLiveData(logoutEvent);
    }

    public SingleLiveEvent<Void> getAuthIMInfoEvent() {
        return authIMInfoEvent = createLiveData(authIMInfoEvent);
    }

    public Map<String, Set<IMMessage>> getCacheMessages() {
        return cacheMessages;
    }

    public SessionListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * IM登录：使用本地保存的IM账号信息（登录接口返回的im_info）；本地没有时先向服务器获取
     */
    public void doLogin() {
        // 没有登录的家长（已登出或被踢出）时不登录IM
        if (TextUtils.isEmpty(model.getUser().getId())) {
            return;
        }
        LoginInfo loginInfo = LFPApp.getInstance().getLoginInfo();
        if (loginInfo != null) {
            login(loginInfo);
        } else {
            authIMInfo();
        }
    }

    private void login(LoginInfo loginInfo) {
        // 登录状态（登录中、已登录、密码错误等）由页面的在线状态观察者处理
        IMKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Logger.i("IM login success: " + param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                Logger.e("IM login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Logger.e("IM login exception: " + exception);
            }
        });
    }

    /**
     * 获取IM账号信息，保存后登录
     */
    private void authIMInfo() {
        getAuthIMInfoEvent().call();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", model.getUser().getId());
        model.authIM(Utils.createRequestBody(map))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<IMInfo>>(this) {
                    @Override
                    public void onNext(BaseResponse<IMInfo> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            model.saveIMInfo(response.getData());
                        }
                        LoginInfo loginInfo = LFPApp.getInstance().getLoginInfo();
                        if (loginInfo != null) {
                            login(loginInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 用户登录已过期（token刷新失败后的401）时退出登录；其他错误等待下次重连再获取
                        if (e instanceof ApiException && ((ApiException) e).getErrorCode() == 401) {
                            getLogoutEvent().setValue(StatusCode.UNLOGIN);
                        }
                    }
                });
    }

    /**
     * 请求最近会话列表，只请求一次（forceRefreshMessages重新请求）
     *
     * @param delay 为true时在当前的状态通知处理完之后再请求
     */
    public void requestMessages(boolean delay) {
        if (msgLoaded) {
            return;
        }
        msgLoaded = true;
        if (delay) {
            handler.post(this::queryRecentContacts);
        } else {
            queryRecentContacts();
        }
    }

    /**
     * 重新请求最近会话列表
     */
    public void forceRefreshMessages() {
        msgLoaded = false;
        requestMessages(false);
    }

    private void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (code != 200 || recents == null) {
                    msgLoaded = false;
                    return;
                }
                items.clear();
                items.addAll(recents);
                postShowInitLoadViewEvent(false);
                refreshMessages(true);
            }
        });
    }

    /**
     * 最近会话变化：替换同一会话的旧项（会话id与类型都相同），新会话加入列表
     */
    public void onRecentContactChanged(List<RecentContact> recentContacts) {
        if (recentContacts == null) {
            return;
        }
        for (RecentContact r : recentContacts) {
            for (int i = 0; i < items.size(); i++) {
                RecentContact item = items.get(i);
                if (TextUtils.equals(item.getContactId(), r.getContactId()) && item.getSessionType() == r.getSessionType()) {
                    items.remove(i);
                    break;
                }
            }
            updateAitFlag(r);
            items.add(r);
        }
        refreshMessages(true);
    }

    /**
     * 群会话有未读的@消息时在最近会话的扩展字段里做标记，会话已读后清除标记
     */
    private void updateAitFlag(RecentContact recent) {
        if (recent.getSessionType() != SessionTypeEnum.Team) {
            return;
        }
        Set<IMMessage> aitMessages = cacheMessages.get(recent.getContactId());
        boolean aited = RecentItemViewModelBase.isAited(recent);
        if (recent.getUnreadCount() == 0) {
            cacheMessages.remove(recent.getContactId());
            if (!aited) {
                return;
            }
        } else if (aitMessages == null || aitMessages.isEmpty() || aited) {
            return;
        }
        Map<String, Object> extension = new HashMap<>();
        if (recent.getExtension() != null) {
            extension.putAll(recent.getExtension());
        }
        if (recent.getUnreadCount() == 0) {
            extension.remove(TeamMemberAitHelper.KEY_AIT);
        } else {
            extension.put(TeamMemberAitHelper.KEY_AIT, true);
        }
        recent.setExtension(extension);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }

    /**
     * 排序后刷新列表
     *
     * @param unreadChanged 未读数可能变化时重新计算未读总数，通知主页面的消息角标
     */
    public void refreshMessages(boolean unreadChanged) {
        // 页面重建时IM已经是登录状态，不会再收到状态变化，这里补上请求
        if (!msgLoaded && NIMClient.getStatus() == StatusCode.LOGINED) {
            requestMessages(false);
        }
        // 置顶的会话在前，其余按最后一条消息的时间由新到旧
        Collections.sort(items, ShareReceiveViewModel.comp);
        getNotifyDataSetChangedEvent().setValue(items);

        if (unreadChanged) {
            int unreadNum = 0;
            for (RecentContact r : items) {
                unreadNum += r.getUnreadCount();
            }
            EventBus.getDefault().post(new EventMsg<Integer>(1, unreadNum));
        }
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}
