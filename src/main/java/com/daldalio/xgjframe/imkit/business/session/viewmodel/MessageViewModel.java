/*
 * Keeps one chat session's messages in time order in a list that is shared by reference with the
 * adapter through getMessages. init must run first: it sets the session, registers SDK and forward
 * observers, and loads either the latest page or the pages around an anchor. Loads, sends and
 * observer events change the list and then post messageListChangedEvent with the position to
 * scroll to, or -1 for none. Read receipts go out only while visible is true. The two uuid sets
 * make sure each receipt is sent or fetched at most once. onCleared unregisters the observers.
 */
package com.daldalio.xgjframe.imkit.business.session.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMsgAckInfo;
import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.business.ait.TeamMemberAitHelper;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.helper.MessageHelper;
import com.daldalio.xgjframe.imkit.business.session.observer.MsgForwardObservable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天界面：消息列表（本地历史、收到的、发出的）、输入框内容和发送、群消息已读回执
 */
public class MessageViewModel extends BaseViewModel {

    /** 每次加载的历史消息条数 */
    private static final int LOAD_LIMIT = 20;

    /** "正在输入"命令的最短发送间隔 */
    private static final long TYPING_INTERVAL = 5000;

    /** 输入框内容（与输入框双向绑定） */
    public ObservableField<String> inputText = new ObservableField<>("");

    /** 发送按钮 */
    public BindingCommand onSendClickCommand = new BindingCommand(() -> sendText());

    /** 更多（选图片）按钮 */
    public BindingCommand onMoreClickCommand = new BindingCommand(() -> getChoosePictureEvent().call());

    /**
     * Null until init runs; isThisSession and setVisible check this.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;

    /** 按时间从早到晚 */
    private final List<IMMessage> messages = new ArrayList<>();

    /** 输入框中@的成员：帐号 -> 名字 */
    private final Map<String, String> aitMembers = new LinkedHashMap<>();

    /** 已发过已读回执的消息 */
    private final Set<String> receiptSent = new HashSet<>();

    /** 已取过已读人数的消息 */
    private final Set<String> receiptFetched = new HashSet<>();

    /**
     * Read receipts are sent only while this is true, both when messages arrive and when
     * setVisible(true) runs.
     */
    private boolean visible;
    /**
     * Blocks a second loadOlder until the pending query's callback clears it.
     */
    private boolean loadingOld;
    /**
     * Set once a query returns fewer than LOAD_LIMIT results; for example, asking for 20 and
     * getting 13 means nothing older remains.
     */
    private boolean noMoreOld;
    /**
     * Starts at 0, so the first typing command is always sent.
     */
    private long lastTypingTime;
    /**
     * Makes registerObservers idempotent, so the SDK never receives the same observer twice or a
     * removal for one that is not registered.
     */
    private boolean observing;

    // UI事件
    private SingleLiveEvent<Integer> messageListChangedEvent;
    private SingleLiveEvent<Void> choosePictureEvent;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 消息列表有变化，值为要滚动到的位置，-1 表示不滚动
     */
    public SingleLiveEvent<Integer> getMessageListChangedEvent() {
        // The result is stored back into the field, so later calls pass the same instance to
        // createLiveData.
        return messageListChangedEvent = createLiveData(messageListChangedEvent);
    }

    /**
     * 选择图片发送
     */
    public SingleLiveEvent<Void> getChoosePictureEvent() {
        return choosePictureEvent = createLiveData(choosePictureEvent);
    }

    /**
     * 当前消息列表（按时间从早到晚），供列表适配器使用
     */
    public List<IMMessage> getMessages() {
        return messages;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /**
     * 打开会话：监听消息变化，加载最近的消息（有锚点时加载锚点前后的消息并滚动到锚点）
     */
    public void init(String sessionId, SessionTypeEnum sessionType, IMMessage anchor) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        // Observers are registered before the first query, so messages that arrive during loading
        // are still caught. addLoaded skips any message that is already in the list.
        registerObservers(true);
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        // Without an anchor the newest page is loaded; with one, messages around it are loaded and
        // the list scrolls to it.
        if (anchor == null) {
            loadLatest();
        } else {
            loadAround(anchor);
        }
    }

    /**
     * 界面是否在前台。在前台时收到的群消息即视为已读，发送已读回执
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        // When the screen returns, receipts go out for every message in the list; receiptSent
        // keeps already-acknowledged ones from being sent again.
        if (visible && sessionId != null) {
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
            sendReceipts(messages);
        }
    }

    /**
     * 重新显示全部消息（发送者名字、头像等资料有变化时）
     */
    public void refreshMessageList() {
        // -1 redraws every row without scrolling.
        getMessageListChangedEvent().setValue(-1);
    }

    /**
     * 列表滚到顶部时加载更早的消息，加载后保持原来第一条消息的位置
     */
    public void loadOlder() {
        // An empty list has no first message to query from, and a pending load or an exhausted
        // history also stops the request.
        if (loadingOld || noMoreOld || messages.isEmpty()) {
            return;
        }
        loadingOld = true;
        NIMClient.getService(MsgService.class).queryMessageListEx(messages.get(0), QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // The loading flag is cleared on every result, including errors, so a
                        // later scroll to the top can retry.
                        loadingOld = false;
                        if (result == null || result.size() < LOAD_LIMIT) {
                            noMoreOld = true;
                        }
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Messages already in the list are dropped so rows do not repeat.
                        List<IMMessage> older = new ArrayList<>();
                        for (IMMessage message : result) {
                            if (indexOf(message) < 0) {
                                older.add(message);
                            }
                        }
                        messages.addAll(0, older);
                        if (visible) {
                            sendReceipts(older);
                        }
                        fetchReceiptCounts(older);
                        // The value is the number of messages added at the front, which is also
                        // the new index of the former first row. After 20 are prepended, that row
                        // sits at 20.
                        getMessageListChangedEvent().setValue(older.size());
                    }
                });
    }

    /**
     * 记下输入框中@的成员，发送时写入消息
     */
    public void addAitMember(String account, String name) {
        aitMembers.put(account, name);
    }

    /**
     * 发送输入框中的文字
     */
    public void sendText() {
        String text = inputText.get();
        // Text that is empty or only whitespace is not sent.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // Only mentions whose "@name" still appears in the text are kept. With {a1: "Tom", a2:
        // "Ann"} and the text "@Tom hi", only a1 is attached.
        if (sessionType == SessionTypeEnum.Team) {
            // 只保留发送时仍在文字中的@
            List<String> accounts = new ArrayList<>();
            for (Map.Entry<String, String> entry : aitMembers.entrySet()) {
                if (text.contains("@" + entry.getValue())) {
                    accounts.add(entry.getKey());
                }
            }
            TeamMemberAitHelper.setAitAccounts(message, accounts);
        }
        // Mentions are cleared for every session type, so none carry over to the next message.
        aitMembers.clear();
        inputText.set("");
        sendMessage(message);
    }

    /**
     * 发送文字（分享进来的文字）
     */
    public void sendText(String text) {
        // Unlike the input-box version, this sends whitespace-only text and attaches no mentions.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
    }

    /**
     * 发送本地图片
     */
    public void sendImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // A path that does not name an existing file shows a toast instead of sending.
        if (!file.isFile()) {
            postShowToastEvent("图片不存在");
            return;
        }
        sendMessage(MessageBuilder.createImageMessage(sessionId, sessionType, file, file.getName()));
    }

    /**
     * 发送分享进来的内容：图片、文字；视频和其他文件不能以聊天消息发送
     */
    public void sendMultiInfos(List<MultiInfo> infos) {
        if (infos == null) {
            return;
        }
        boolean unsupported = false;
        // Items are sent in list order. Any number of unsupported items produce a single toast
        // after the loop.
        for (MultiInfo info : infos) {
            switch (info.getResourceType()) {
                case MultiInfo.RESOURCE_TYPE_IMAGE:
                    sendImage(info.getPath());
                    break;
                case MultiInfo.RESOURCE_TYPE_TEXT:
                    sendText(info.getUrl());
                    break;
                default:
                    unsupported = true;
                    break;
            }
        }
        if (unsupported) {
            postShowToastEvent("暂不支持发送视频和文件");
        }
    }

    /**
     * 重发发送失败的消息
     */
    public void resendMessage(IMMessage message) {
        // The message is not added to the list again; statusObserver replaces its existing row
        // when the status changes.
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendCallback);
    }

    /**
     * 单聊中告诉对方"正在输入"（间隔至少5秒）
     */
    public void sendTypingCommand() {
        // Only one-to-one chats send this command.
        if (sessionType != SessionTypeEnum.P2P) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: after a send at time T, a call at T+3000 is skipped and a call at T+5000 sends
        // again.
        if (now - lastTypingTime < TYPING_INTERVAL) {
            return;
        }
        lastTypingTime = now;
        CustomNotification command = new CustomNotification();
        command.setSessionId(sessionId);
        command.setSessionType(SessionTypeEnum.P2P);
        // This payload has the same shape that CommandJson reads, with id 1.
        command.setContent("{\"id\":1}");
        NIMClient.getService(MsgService.class).sendCustomNotification(command);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters the SDK and forward observers so this ViewModel receives no more callbacks.
        registerObservers(false);
    }

    private void sendMessage(IMMessage message) {
        // The config is applied before the message is listed or sent, so team messages already
        // request acks when the adapter first draws them.
        MessageHelper.appendCommonConfig(message);
        messages.add(message);
        // The new message is shown at the end and scrolled to before the send completes;
        // statusObserver later replaces it with the updated status.
        getMessageListChangedEvent().setValue(messages.size() - 1);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(sendCallback);
    }

    /**
     * Code 200 is treated as success; any other code only shows a toast, and the row's status
     * comes from statusObserver.
     */
    private final RequestCallbackWrapper<Void> sendCallback = new RequestCallbackWrapper<Void>() {
        @Override
        public void onResult(int code, Void result, Throwable exception) {
            // 状态（成功/失败）由消息状态观察者更新到列表
            if (code != 200) {
                postShowToastEvent("发送失败");
            }
        }
    };

    private void loadLatest() {
        // Older messages are queried from an empty message with time 0 built for this session,
        // limited to LOAD_LIMIT.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        noMoreOld = result == null || result.size() < LOAD_LIMIT;
                        addLoaded(result);
                        // With no messages this posts -1, which is the no-scroll value.
                        getMessageListChangedEvent().setValue(messages.size() - 1);
                    }
                });
    }

    /**
     * Loads up to LOAD_LIMIT messages before the anchor, then the anchor itself, then every later
     * message (Integer.MAX_VALUE), so the list runs from the older page to the present.
     */
    private void loadAround(final IMMessage anchor) {
        final MsgService service = NIMClient.getService(MsgService.class);
        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> older, Throwable exception) {
                        noMoreOld = older == null || older.size() < LOAD_LIMIT;
                        addLoaded(older);
                        // This captures the anchor's position before it is added, which is where
                        // it lands when inserted at the end. After 20 older messages load, it is
                        // 20.
                        final int anchorIndex = messages.size();
                        List<IMMessage> self = new ArrayList<>();
                        self.add(anchor);
                        addLoaded(self);
                        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_NEW, Integer.MAX_VALUE, true)
                                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                    @Override
                                    public void onResult(int code, List<IMMessage> newer, Throwable exception) {
                                        addLoaded(newer);
                                        getMessageListChangedEvent().setValue(anchorIndex);
                                    }
                                });
                    }
                });
    }

    /**
     * 加入查到的消息（跳过已在列表中的），界面在前台时对收到的群消息发已读回执
     */
    private void addLoaded(List<IMMessage> list) {
        // A null result, as on a failed query, adds nothing.
        if (list == null) {
            return;
        }
        for (IMMessage message : list) {
            if (indexOf(message) < 0) {
                // 按时间插入：打开时就发出的分享内容可能已在列表中
                int i = messages.size();
                // Walks back past later messages to keep time order, and equal times go after
                // existing ones. With times [1, 3, 5], inserting 4 stops at index 2, giving [1, 3,
                // 4, 5].
                while (i > 0 && messages.get(i - 1).getTime() > message.getTime()) {
                    i--;
                }
                messages.add(i, message);
            }
        }
        // The whole given list is passed on, including skipped duplicates; receiptSent and
        // receiptFetched stop repeated requests.
        if (visible) {
            sendReceipts(list);
        }
        fetchReceiptCounts(list);
    }

    /**
     * 历史消息中自己发的群消息：向服务器取已读、未读人数（每条一次），取到后刷新列表
     */
    private void fetchReceiptCounts(List<IMMessage> list) {
        // Only the fetch's success is used: the list is redrawn, and the adapter reads the unread
        // count from each message.
        if (sessionType != SessionTypeEnum.Team) {
            return;
        }
        for (IMMessage message : list) {
            if (message.getDirect() == MsgDirectionEnum.Out && message.needMsgAck()
                    && message.getStatus() == MsgStatusEnum.success && receiptFetched.add(message.getUuid())) {
                NIMClient.getService(TeamService.class).fetchTeamMessageReceiptDetail(message)
                        .setCallback(new RequestCallbackWrapper<TeamMsgAckInfo>() {
                            @Override
                            public void onResult(int code, TeamMsgAckInfo result, Throwable exception) {
                                if (code == 200) {
                                    getMessageListChangedEvent().setValue(-1);
                                }
                            }
                        });
            }
        }
    }

    private int indexOf(IMMessage message) {
        // The search runs from the end because recent messages sit at the tail, where new arrivals
        // most often match. Matching uses the SDK's isTheSame.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both the id and the session type must match, and a null message or an uninitialised session
     * never matches.
     */
    private boolean isThisSession(IMMessage message) {
        return message != null && sessionId != null && sessionId.equals(message.getSessionId())
                && message.getSessionType() == sessionType;
    }

    /**
     * 对收到的需要回执的群消息发送已读回执（每条只发一次）
     */
    private void sendReceipts(List<IMMessage> list) {
        if (sessionType != SessionTypeEnum.Team) {
            return;
        }
        for (IMMessage message : list) {
            // Only incoming messages that requested acks get a receipt, and Set.add ensures each
            // uuid gets one at most once.
            if (message.getDirect() == MsgDirectionEnum.In && message.needMsgAck() && receiptSent.add(message.getUuid())) {
                NIMClient.getService(MsgService.class).sendTeamMessageReceipt(message);
            }
        }
    }

    private void registerObservers(boolean register) {
        if (observing == register) {
            return;
        }
        observing = register;
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(receiveObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeTeamMessageReceipt(receiptObserver, register);
        // The forward observable is registered and unregistered together with the SDK observers.
        MsgForwardObservable.getInstance(getApplication()).registerObserver(forwardObserver, register);
    }

    /**
     * 收到新消息：本会话的加到列表末尾
     */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            List<IMMessage> added = new ArrayList<>();
            for (IMMessage message : list) {
                // Messages for other sessions and duplicates are dropped; the rest are appended in
                // arrival order without sorting by time.
                if (isThisSession(message) && indexOf(message) < 0) {
                    added.add(message);
                }
            }
            if (added.isEmpty()) {
                return;
            }
            messages.addAll(added);
            if (visible) {
                sendReceipts(added);
            }
            getMessageListChangedEvent().setValue(messages.size() - 1);
        }
    };

    /**
     * 消息状态变化（发送中、成功、失败）：更新列表中的这条消息；别处发到本会话的消息（如转发）加到末尾
     */
    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (!isThisSession(message)) {
                return;
            }
            int index = indexOf(message);
            if (index >= 0) {
                // The SDK's newer object replaces the old one, so the adapter reads the current
                // status and receipt data.
                messages.set(index, message);
                getMessageListChangedEvent().setValue(-1);
            } else {
                // A status change for an unlisted message of this session appends it, which is how
                // messages sent from elsewhere appear.
                messages.add(message);
                getMessageListChangedEvent().setValue(messages.size() - 1);
            }
        }
    };

    /**
     * 自己发的群消息的已读人数变化
     */
    private final Observer<List<TeamMessageReceipt>> receiptObserver = new Observer<List<TeamMessageReceipt>>() {
        @Override
        public void onEvent(List<TeamMessageReceipt> receipts) {
            // Any receipt list redraws every row in a team session, without checking which session
            // the receipts belong to.
            if (sessionType == SessionTypeEnum.Team) {
                getMessageListChangedEvent().setValue(-1);
            }
        }
    };

    /**
     * 转发（分享）发到本会话的消息
     */
    private final Observer<IMMessage> forwardObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Appended only if it belongs to this session and is not already listed, since
            // statusObserver may have added it first.
            if (isThisSession(message) && indexOf(message) < 0) {
                messages.add(message);
                getMessageListChangedEvent().setValue(messages.size() - 1);
            }
        }
    };
}
