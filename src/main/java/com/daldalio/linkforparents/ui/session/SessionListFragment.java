/*
 * Shows the user's recent chat sessions from the NIM SDK and keeps that list current. initData
 * registers SDK observers, IMKit team, member and user-info observers, and an EventBus subscriber;
 * onDestroyView removes them by calling registerObservers with false and unregistering from
 * EventBus. A connectivity receiver is registered in every onResume and unregistered in every
 * onPause. Callbacks either change the adapter's rows directly or ask the view model to refresh,
 * and the view model's LiveData then passes the new list to notifyDataSetChanged. Online-status
 * callbacks drive the status-bar fields on the view model, a new login, or a logout.
 */
package com.daldalio.linkforparents.ui.session;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.databinding.FragmentSessionListBinding;
import com.daldalio.linkforparents.ui.contact.ContactListActivity;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.team.TeamDataChangedObserver;
import com.daldalio.xgjframe.imkit.api.model.team.TeamMemberDataChangedObserver;
import com.daldalio.xgjframe.imkit.api.model.user.UserInfoObserver;
import com.daldalio.xgjframe.imkit.business.ait.TeamMemberAitHelper;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.util.CommonUtil;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.dialog.ListAlertDialog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionListFragment extends XgjMvvmFragment<FragmentSessionListBinding, SessionListViewModel> {
    /**
     * Tag value that showLongClickMenu checks, adds and removes through CommonUtil to pin or unpin
     * a session.
     */
    public static final long RECENT_TAG_STICKY = 1; // 联系人置顶tag
    /**
     * Created in initData, so it is non-null only after initData has run; onResume and onPause
     * register and unregister it on mActivity as a matched pair.
     */
    private NetworkReceiver networkChangedReceiver;
    /**
     * Created on first registration and then reused, so unregisterUserInfoObserver removes the
     * same instance that was registered.
     */
    private UserInfoObserver userInfoObserver;
    /**
     * Built in initMessageList; several observers below read and change its data list directly, so
     * they depend on initView having run.
     */
    private RecentContactAdapter adapter;

    @Override
    public int getBindingVariable() {
        return BR.sessionListViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_session_list;
    }

    @Override
    public SessionListViewModel getViewModel() {
        // The ViewModelProviders lookup is scoped to this fragment, so repeated calls return the
        // same view model instance for it.
        SessionListViewModel model = ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(SessionListViewModel.class);
        return model;
    }

    @Override
    public void initView(View root) {
        setToolbar();
        initMessageList();
    }



    private void setToolbar() {
        // No back button; the right-hand menu text opens the contact list.
        setToolbarState(new ToolbarState.Builder()
                .setShowBack(false)
                .setTitle(getResources().getString(R.string.message))
                .setShowDivider(false)
                .setShowMenu(true)
                .setMenuTxt(getString(R.string.contact))
                .setOnRightBarClickListener(new ToolbarState.OnRightBarClickListener() {
                    @Override
                    public void onRightBarClick() {
                        ContactListActivity.start(mActivity, false);
                    }
                })
                .build());

    }



    @Override
    public void initData() {
        // The loading view stays up until userStatusObserver receives a status other than UNLOGIN
        // that still allows retrying; that branch hides it.
        showInitLoadView(true);
        // Registers every observer once for each created view; onDestroyView calls the same method
        // with false.
        registerObservers(true);
        EventBus.getDefault().register(this);
        // Only creates the receiver; registration waits for onResume so that it is tied to the
        // visible period.
        networkChangedReceiver = new NetworkReceiver();
    }

    /**
     * On each connectivity broadcast, logs in again through the view model only when there is an
     * active network and the SDK status says a re-login is needed. A null active network means no
     * connection, and the broadcast is ignored.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo gprs = manager.getActiveNetworkInfo();
            if (gprs != null && mViewModel != null && NIMClient.getStatus().shouldReLogin()) {
                mViewModel.doLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the SDK status again on return, because it may have changed while the fragment
        // was paused.
        if (mViewModel != null && NIMClient.getStatus().shouldReLogin()) {
            mViewModel.doLogin();
        }

        // Registering here and unregistering in onPause means the receiver is registered at most
        // once at a time.
        if (networkChangedReceiver != null) {
            IntentFilter filter = new IntentFilter(
                    android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            mActivity.registerReceiver(networkChangedReceiver,
                    filter);
        }

        if (mViewModel != null) {
            // Reloads the list every time the fragment comes back to the foreground.
            mViewModel.refreshMessages(true);
        }
    }

    @Override
    public void onPause() {
        if (networkChangedReceiver != null) {
            // Undoes the onResume registration before the superclass pauses.
            mActivity.unregisterReceiver(networkChangedReceiver);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Passing false detaches the same observer instances registered in initData, so their
        // callbacks no longer touch this destroyed view's adapter.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    private void initMessageList() {
        RecyclerView recyclerView = mViewDataBinding.recyclerView;
        // Starts with no data; rows arrive later through setNewData in notifyDataSetChanged.
        adapter = new RecentContactAdapter(recyclerView, null);
        adapter.setOnRecentClickListener(onRecentClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Replaces the adapter's whole list and shows the no-data view only when the list is empty.
     * The list must be non-null because isEmpty is called on it.
     */
    private void notifyDataSetChanged(List<RecentContact> recentContacts) {
        adapter.setNewData(recentContacts);
        showNoDataView(recentContacts.isEmpty());
    }

    @Override
    public void initViewObservable() {
        // All three LiveData observers are bound to this fragment's lifecycle, so they stop
        // delivering events once it is destroyed.
        mViewModel.getNotifyDataSetChangedEvent().observe(this, recentContacts -> {
            notifyDataSetChanged(recentContacts);
        });

        // The payload is cast to StatusCode, so the view model must post a StatusCode on this
        // event.
        mViewModel.getLogoutEvent().observe(this,o -> onLogout((StatusCode)o));
        mViewModel.getAuthIMInfoEvent().observe(this,o->{
            // Sets the same banner state as the CONNECTING branch of userStatusObserver: the bar
            // is visible and the icon is hidden.
            mViewModel.statusBarVisible.set(View.VISIBLE);
            mViewModel.statusIconVisible.set(View.GONE);
            mViewModel.statusText.set("连接中...");
        });
    }



    /**
     * 注册监听
     */
    private void registerObservers(boolean register) {
        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
        // 监听多端登录
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
        // The same MsgServiceObserve instance serves four registrations, each using the shared
        // register flag.
        MsgServiceObserve msgService = NIMClient.getService(MsgServiceObserve.class);
        // 监听消息的接收
        msgService.observeReceiveMessage(messageReceiverObserver, register);
        // 监听最近联系人列表变化
        msgService.observeRecentContact(messageObserver, register);
        // 监听消息状态
        msgService.observeMsgStatus(statusObserver, register);
        // 监听最近联系人的删除
        msgService.observeRecentContactDeleted(deleteObserver, register);
        // 监听群的更新和删除
        registerTeamUpdateObserver(register);
        // 监听群成员的更新和删除
        registerTeamMemberUpdateObserver(register);
        // 监听用户信息变更通知
        if (register) {
            // User-info changes go through IMKit instead of the SDK, and the observer is created
            // lazily, so this step has its own register and unregister helpers.
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }
    // 监听消息变化
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {


        @Override
        public void onEvent(List<IMMessage> messages) {
            // Keeps only @-mention messages, grouped into one set per session id in the view
            // model's cache map. A session's set is created and stored the first time one of its
            // messages arrives, so later messages are added to it.
            if (messages != null) {
                for (IMMessage msg : messages) {
                    // 只缓存@消息，按会话归类
                    if (!TeamMemberAitHelper.isAitMessage(msg)) {
                        continue;
                    }

                    Set<IMMessage> cacheMsgSet = mViewModel.getCacheMessages().get(msg.getSessionId());
                    if (cacheMsgSet == null) {
                        cacheMsgSet = new HashSet<>();
                        mViewModel.getCacheMessages().put(msg.getSessionId(), cacheMsgSet);
                    }

                    cacheMsgSet.add(msg);
                }
            }
        }
    };

    /**
     * A team update only redraws the existing rows, while a removed team makes the view model
     * reload the whole list so that session can drop out.
     */
    private TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeam(Team team) {
            mViewModel.refreshMessages(true);
        }
    };

    /**
     * 监听群成员信息变更通知
     */
    private void registerTeamMemberUpdateObserver(boolean register) {
        //监听群成员信息变更通知
        IMKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);

    }

    /**
     * Handled like team changes: member updates redraw the rows, and member removals trigger a
     * full reload.
     */
    private TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> member) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            mViewModel.refreshMessages(true);
        }
    };

    private void registerTeamUpdateObserver(boolean register) {
        //监听群信息改变和移除通知
        IMKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);

    }

    // 监听回执
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            // getItemIndex returns -1 when no row's latest message has this uuid; the bounds check
            // below skips that case, so only a row whose newest message is this one gets a new
            // status.
            int index = getItemIndex(imMessage.getUuid());
            if (index >= 0 && index < adapter.getDataSize()) {
                RecentContact item = adapter.getData().get(index);
                item.setMsgStatus(imMessage.getStatus());
                // The status is written into the row object first, then only that row is rebound.
                refreshViewHolderByIndex(index);
            }
        }
    };

    // 监听最近联系人变更
    private Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> o) {
            // The changed contacts go to the view model, and the merged list comes back through
            // getNotifyDataSetChangedEvent.
            mViewModel.onRecentContactChanged(o);
        }
    };

    private Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            // A non-null contact removes the first row with the same contact id and the same
            // session type. The break right after remove stops the for-each loop before it can
            // advance over the changed list. A null contact clears every row. Both paths then
            // reload from the view model.
            if (recentContact != null) {
                for (RecentContact item : adapter.getData()) {
                    if (TextUtils.equals(item.getContactId(), recentContact.getContactId()) && (item.getSessionType() == recentContact
                            .getSessionType())) {
                        adapter.getData().remove(item);
                        mViewModel.refreshMessages(true);
                        break;
                    }
                }
            } else {
                adapter.getData().clear();
                mViewModel.refreshMessages(true);
            }
        }
    };

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // UNLOGIN starts a login attempt instead of showing a banner; statuses for which
            // wontAutoLoginForever is true log the user out; every other status hides the loading
            // view and requests messages.
            if (code == StatusCode.UNLOGIN) {
                mViewModel.doLogin();
            } else if (code.wontAutoLoginForever()) {
                // 被踢出、账号被禁用、版本太老，不允许重试登录
                kickOut(code);
            } else {
                // 正常的状态或需要重试的状态
                showInitLoadView(false);
                mViewModel.requestMessages(true);
                // Maps the status to the banner. NET_BROKEN shows the bar with its icon and the
                // network text. CONNECTING and LOGINING show the bar without the icon and with
                // their own text. Any other status hides both the bar and the icon.
                if (code == StatusCode.NET_BROKEN) {
                    mViewModel.statusBarVisible.set(View.VISIBLE);
                    mViewModel.statusIconVisible.set(View.VISIBLE);
                    mViewModel.statusText.set("当前网络不可用,请检查您的网络设置");
                } else if (code == StatusCode.CONNECTING) {
                    mViewModel.statusBarVisible.set(View.VISIBLE);
                    mViewModel.statusIconVisible.set(View.GONE);
                    mViewModel.statusText.set("连接中...");
                } else if (code == StatusCode.LOGINING) {
                    mViewModel.statusBarVisible.set(View.VISIBLE);
                    mViewModel.statusIconVisible.set(View.GONE);
                    mViewModel.statusText.set("登录中...");

                } else {
                    mViewModel.statusBarVisible.set(View.GONE);
                    mViewModel.statusIconVisible.set(View.GONE);
                }
            }
        }
    };

    /**
     * Handles only one other-clients report: after kicking the matching clients it unregisters
     * itself, so later multi-device changes are ignored until registerObservers(true) runs again.
     */
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {

        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            if (onlineClients != null && !onlineClients.isEmpty()) {
                // 踢掉客户端类型为 1、2 的其他端
                for (OnlineClient c : onlineClients) {
                    if (c.getClientType() == 1
                            || c.getClientType() == 2) {
                        NIMClient.getService(AuthService.class).kickOtherClient(c);
                    }
                }
            }
            // 取消注册
            NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, false);
        }
    };

    /**
     * 监听用户信息变更通知
     */
    private void registerUserInfoObserver() {
        // Lazy creation keeps a single instance across repeated registrations.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    mViewModel.refreshMessages(false);
                }
            };
        }
        IMKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            IMKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    /**
     * Scans the rows in order and returns the first index whose recent message id equals the uuid.
     * For example, a match in the second of three rows gives 1, and no match gives -1.
     * TextUtils.equals treats two nulls as equal.
     */
    private int getItemIndex(String uuid) {
        for (int i = 0; i < adapter.getDataSize(); i++) {
            RecentContact item = adapter.getData().get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Posts to the activity's UI thread, so notifyItemChanged runs on the main thread whichever
     * thread calls this. getActivity() must be non-null at that point.
     */
    protected void refreshViewHolderByIndex(final int index) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(index);
            }
        });
    }

    private RecentContactAdapter.OnRecentClickListener onRecentClickListener = new RecentContactAdapter.OnRecentClickListener() {

        @Override
        public void onItemClick(RecentContact recent) {
            // Team sessions and P2P sessions open their own chat screens and record different stat
            // events; any other session type does nothing on click.
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                IMKit.startTeamSession(mActivity, recent.getContactId());
                StatUtil.onStatEvent(mActivity, "message_group");
            } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                IMKit.startP2PSession(mActivity, recent.getContactId());
                // For P2P sessions, the stat event depends on whether the contact's stored user
                // extension marks it as a system IM user.
                if (ExtInfoHelper.isSystemIMUser(UserInfoHelper.getUserExtension(recent.getContactId()))) {
                    StatUtil.onStatEvent(mActivity, "message_service");
                } else {
                    StatUtil.onStatEvent(mActivity, "message_single");
                }
            }
        }

        @Override
        public void onItemLongClick(RecentContact recent, int pos) {
            showLongClickMenu(recent, pos);
        }
    };


    /**
     * 长按菜单项
     */
    private void showLongClickMenu(RecentContact recent, int pos) {
        ListAlertDialog listAlertDialog = new ListAlertDialog(getActivity());
        // The menu label reflects the pin state when the menu opens, and the click handler checks
        // the tag again, so it toggles whatever the state is at click time.
        String text = CommonUtil.isTagSet(recent, RECENT_TAG_STICKY) ? getString(R.string.cancel_sticky_on_top) : getString(R.string.sticky_on_top);
        listAlertDialog.addItem(text, () -> {
            if (CommonUtil.isTagSet(recent, RECENT_TAG_STICKY)) {
                CommonUtil.removeTag(recent, RECENT_TAG_STICKY);
            } else {
                CommonUtil.addTag(recent, RECENT_TAG_STICKY);
            }
            // updateRecent stores the changed tag through the SDK, and the list is refreshed
            // afterwards.
            NIMClient.getService(MsgService.class).updateRecent(recent);
            mViewModel.refreshMessages(false);
        });
        // The delete entry removes both the session and its chat history.
        listAlertDialog.addItem(getString(R.string.delete), () -> clearRecentContact(recent, pos));
        listAlertDialog.show();
    }


    /**
     * 被踢出、账号被禁用、版本太老，不允许重试登录，按照错误提示退出。
     */
    private void kickOut(StatusCode code) {
        // Uses the same logout path as the view model's logout event.
        onLogout(code);
    }


    /**
     * 执行注销
     */
    private void onLogout(StatusCode code) {
        // 清空用户缓存
        AppRepository.getInstance(mActivity).clearUser();
        // The user cache is cleared first, and only then does LogoutHelper run.
        LogoutHelper.logout();


        // In the foreground the login screen opens at once; otherwise no activity is started, and
        // a re-login flag is stored in LFPCache instead.
        if (isAppOnForeground()) {
            reLogin();
        } else {
            LFPCache.setShouldReLogin(true);
        }

    }

    /**
     * 启动登录
     */
    private void reLogin() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("EXTRA_KEY_KICK_OUT_MSG", "登录过期，请重新登录");
        // Clearing the task makes the login screen the only activity, so the back button cannot
        // return to the session list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);//清空当前的栈，然后新建
        mActivity.startActivity(intent);
    }

    private boolean isAppOnForeground() {
        // Returns true only when a running process named after this app's package reports
        // IMPORTANCE_FOREGROUND. A missing activity or a null process list gives false.
        if (mActivity == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) mActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mActivity.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.
                    IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * 删除最近联系人
     */
    private void clearRecentContact(RecentContact recent, int pos) {
        // Deletes the session entry and clears its stored chat history through the SDK. This
        // method does not change the adapter itself; pos is not read.
        NIMClient.getService(MsgService.class).deleteRecentContact2(recent.getContactId(), recent.getSessionType());
        NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
    }

    /**
     * 清空最近联系人
     */
    private void clearAllRecentContacts() {
        if (adapter != null && adapter.getData() != null) {
            // Calls the SDK for every row the adapter holds when the delay fires.
            for (RecentContact recent : adapter.getData()) {
                NIMClient.getService(MsgService.class).deleteRecentContact2(recent.getContactId(), recent.getSessionType());
                NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
            }
        }
    }

    /**
     * 根据联系人清空最近联系人
     */
    private void clearRecentByAccount(String account) {
        // Returns early for an empty account or an empty list. Otherwise it clears only the first
        // row whose contact id matches the account, ignoring case; for example, account "Abc"
        // matches contact id "abc".
        if (TextUtils.isEmpty(account)) return;
        if ((adapter == null) ||
                (adapter.getData() == null) ||
                (adapter.getData().isEmpty())
                ) {
            return;
        }

        List<RecentContact> recentList = adapter.getData();
        if (recentList == null || recentList.isEmpty()) {
            return;
        }

        for (int i = 0; i < recentList.size(); i++) {
            RecentContact recent = recentList.get(i);
            if (recent != null && account.equalsIgnoreCase(recent.getContactId())) {
                clearRecentContact(recent, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg eventMsg) {
        // Runs on the main thread. Code 6 deletes every session after 500 ms, posted on the
        // activity's handler, and is skipped when there is no activity. Code 7 deletes the session
        // of the account passed as a String in the event data. Code 8 asks the view model to force
        // a refresh.
        if (eventMsg.getCode() == 6) {
            //删除全部联系人
            if (mActivity != null) {
                mActivity.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearAllRecentContacts();
                    }
                }, 500);
            }
        } else if (eventMsg.getCode() == 7) {
            //删除指定联系人
            String account = (String) eventMsg.getData();
            clearRecentByAccount(account);
        } else if (eventMsg.getCode() == 8) {
            if (mViewModel != null) {
                mViewModel.forceRefreshMessages();
            }
        }
    }
}
