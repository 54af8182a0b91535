/*
 * Shared chat screen for one-to-one and team sessions built on the MVVM base: initView reads the
 * intent extras, builds the message list and input bar, then calls the subclass's onInit, and
 * initData starts MessageViewModel with the session and sends any shared content. The view model
 * owns the message list the adapter draws and raises list-change and pick-picture events that
 * initViewObservable turns into UI work. onResume and onPause tell the NIM message service which
 * session is on screen. Fields filled in initView are needed by initData and the protected
 * helpers, so those must run after it.
 */
package com.daldalio.xgjframe.imkit.business.session.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityMessageBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.ait.activity.AitContactActivity;
import com.daldalio.xgjframe.imkit.business.session.adapter.MessageListAdapter;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.module.BusinessDetailEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardFilter;
import com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamMsgAckInfoActivity;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.impl.IMKitImpl;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.xgjframe.view.dialog.ListAlertDialog;

import java.util.List;

/**
 * 聊天界面基类（单聊、群聊）：消息列表、底部输入栏（文字、图片），打开时发送分享进来的内容。
 * 群聊中输入"@"打开成员选择，选中后插入"@名字 "
 */
public abstract class BaseMessageActivity extends XgjMvvmActivity<ActivityMessageBinding, MessageViewModel> {

    /** @联系人选择的请求码（AitContactActivity.start 中使用） */
    private static final int REQUEST_CODE_AIT = 10;

    /** 一次最多选择的图片数 */
    private static final int MAX_PICTURE_COUNT = 9;

    /**
     * Peer account in a P2P session or team id in a Team session; used for SDK calls and for
     * team-member name lookups.
     */
    protected String sessionId;

    /**
     * null when the intent lacks the extra, in which case neither the "@" picker nor typing
     * commands fire.
     */
    protected SessionTypeEnum sessionType;

    /** 界面是否在前台 */
    protected boolean isResume;

    /** 会话所属机构 */
    protected String companyId;

    private IMMessage anchor;

    /**
     * Shared content from the intent; set to null once sent so it is sent at most once per
     * instance.
     */
    private List<MultiInfo> shareInfos;

    private MessageListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * 子类初始化：标题栏、观察者等
     */
    protected abstract void onInit();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public int getBindingVariable() {
        return BR.messageViewModel;
    }

    @Override
    public MessageViewModel getViewModel() {
        return provideViewModel(MessageViewModel.class);
    }

    /**
     * parseIntent must come first because the adapter is built with sessionId and sessionType;
     * onInit runs last so subclasses find the list, adapter and label ready.
     */
    @Override
    public void initView() {
        parseIntent();
        initMessageList();
        initInputPanel();
        mViewDataBinding.tvMessageLabel.setOnClickListener(v -> onLabelClicked());
        onInit();
    }

    /**
     * Missing extras leave the fields null; the share list cast is unchecked and relies on the
     * sender putting a List<MultiInfo>.
     */
    @SuppressWarnings("unchecked")
    private void parseIntent() {
        Intent intent = getIntent();
        sessionId = intent.getStringExtra("EXTRA_KEY_SESSION_ID");
        sessionType = (SessionTypeEnum) intent.getSerializableExtra("EXTRA_KEY_SESSION_TYPE");
        anchor = (IMMessage) intent.getSerializableExtra("EXTRA_KEY_SESSION_ANCHOR");
        shareInfos = (List<MultiInfo>) intent.getSerializableExtra("EXTRA_KEY_SESSION_SHARE_INFO");
    }

    private void initMessageList() {
        // The adapter shares the view model's message list, so it only redraws once the
        // list-change event calls notifyDataSetChanged.
        adapter = new MessageListAdapter(this, mViewModel.getMessages(), sessionId, sessionType);
        adapter.setOnMessageEventListener(messageEventListener);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = mViewDataBinding.rvMessage;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 滚到顶部时加载更早的消息
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(-1) false means the list cannot move further up, i.e. the
                // oldest loaded message is in view once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    mViewModel.loadOlder();
                }
            }
        });
    }

    private void initInputPanel() {
        EditText editText = mViewDataBinding.layoutChatBottom.layoutInput.editTextMessage;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(IMKit.getOptions().maxInputTextLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of new characters; pure deletions (count 0) trigger neither
                // the picker nor a typing command.
                if (count <= 0) {
                    return;
                }
                // 群聊中输入"@"：选择要提醒的成员
                if (sessionType == SessionTypeEnum.Team && count == 1 && s.charAt(start) == '@') {
                    AitContactActivity.start(BaseMessageActivity.this, sessionId);
                }
                // Sent on every insertion while typing commands are enabled in the kit options.
                if (sessionType == SessionTypeEnum.P2P && IMKit.getOptions().typeCommandEnable) {
                    mViewModel.sendTypingCommand();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        // Needs sessionId, sessionType and anchor from parseIntent, so initView has to have run
        // first.
        mViewModel.init(sessionId, sessionType, anchor);
        // 分享进来的内容打开时即发送
        if (shareInfos != null && !shareInfos.isEmpty()) {
            mViewModel.sendMultiInfos(shareInfos);
            // Clearing the field and removing the extra keeps later reads of this activity's
            // intent from seeing the share list again.
            shareInfos = null;
            getIntent().removeExtra("EXTRA_KEY_SESSION_SHARE_INFO");
        }
    }

    @Override
    public void initViewObservable() {
        mViewModel.getMessageListChangedEvent().observe(this, position -> {
            adapter.notifyDataSetChanged();
            // position is the index to bring to the top after a full refresh, e.g. 20 in a 50-item
            // list puts message 20 at offset 0; null or out-of-range values only refresh.
            if (position != null && position >= 0 && position < adapter.getItemCount()) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mViewModel.getChoosePictureEvent().observe(this, aVoid -> choosePicture());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // 正在看的会话：不计未读、不提醒
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        mViewModel.setVisible(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Resets the chatting account to none so the SDK no longer treats this session as open
        // while the screen is away.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        mViewModel.setVisible(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The "@" picker result is consumed here and never reaches super; a cancelled or empty
        // result simply inserts nothing.
        if (requestCode == REQUEST_CODE_AIT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                insertAitMember(data.getStringExtra("EXTRA_KEY_AIT_RESULT_DATA"));
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 在"@"后插入选中成员的名字和空格
     */
    private void insertAitMember(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // The display name comes from this team's member info; the account and name are registered
        // with the view model before the text is inserted.
        String name = UserInfoHelper.getTeamMemberDisplayName(sessionId, account);
        mViewModel.addAitMember(account, name);
        EditText editText = mViewDataBinding.layoutChatBottom.layoutInput.editTextMessage;
        // getSelectionStart is -1 without a cursor, so the name then goes at the start; e.g. "hi
        // @" with the cursor at 4 and name "Ann" becomes "hi @Ann ".
        int cursor = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(cursor, name + " ");
        editText.requestFocus();
    }

    private void choosePicture() {
        // The subscription is handed to the view model through addSubscribe, and MAX_PICTURE_COUNT
        // is passed as the pick limit.
        mViewModel.addSubscribe(choosePhoto(FileProviderHelper.getAuthorities(this), MAX_PICTURE_COUNT, false)
                .subscribe(media -> {
                    if (media.getPathList() == null) {
                        return;
                    }
                    // Each picked path is sent as its own image message, in the order returned; a
                    // null path list sends nothing.
                    for (String path : media.getPathList()) {
                        mViewModel.sendImage(path);
                    }
                }));
    }

    /**
     * 隐藏底部输入栏（如系统通知帐号的会话不能回复）
     */
    protected void hideInputPanel() {
        mViewDataBinding.layoutChatBottom.messageActivityBottomLayout.setVisibility(View.GONE);
    }

    protected void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 标题栏下的标签（如群成员人数），为空时隐藏；点击调用 onLabelClicked
     */
    protected void setLabelText(String text) {
        mViewDataBinding.tvMessageLabel.setText(text);
        // An empty or null text hides the label instead of leaving a blank row.
        mViewDataBinding.tvMessageLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 群里是否有不会读消息的虚拟成员（未读人数不算它）
     */
    protected void setHasVirtual(boolean hasVirtual) {
        // Uses the adapter, so it is only valid after initView has built the list, e.g. from
        // onInit.
        adapter.setHasVirtual(hasVirtual);
    }

    /**
     * 群人数变化后更新消息的未读人数显示
     */
    protected void updateAdapterTeamMemberCount() {
        // A no-op for P2P sessions and for teams the provider does not know locally.
        if (sessionType != SessionTypeEnum.Team) {
            return;
        }
        Team team = IMKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            adapter.setTeamMemberCount(team.getMemberCount());
        }
    }

    /**
     * 点击标签
     */
    protected void onLabelClicked() {
    }

    /**
     * Field initializers run during construction, before initView, so this listener exists when
     * initMessageList hands it to the adapter.
     */
    private final MessageListAdapter.OnMessageEventListener messageEventListener = new MessageListAdapter.OnMessageEventListener() {
        @Override
        public void onMessageLongClick(IMMessage message) {
            showLongClickMenu(message);
        }

        @Override
        public void onHeadClick(IMMessage message) {
            // A registered business-detail handler takes over avatar taps; without one the
            // sender's profile opens in P2PInfoActivity.
            BusinessDetailEvent event = IMKitImpl.getBusinessDetailEvent();
            if (event != null) {
                event.onBusinessDetail(BaseMessageActivity.this, message.getFromAccount());
            } else {
                P2PInfoActivity.start(BaseMessageActivity.this, message.getFromAccount());
            }
        }

        @Override
        public void onAckClick(IMMessage message) {
            TeamMsgAckInfoActivity.start(BaseMessageActivity.this, message);
        }

        @Override
        public void onFailedClick(IMMessage message) {
            mViewModel.resendMessage(message);
        }
    };

    /**
     * 长按消息：复制（文字消息）、转发（设置了转发处理且未被过滤时）
     */
    private void showLongClickMenu(final IMMessage message) {
        ListAlertDialog dialog = new ListAlertDialog(this);
        // hasItem makes the dialog appear only when it has at least one action; e.g. an image
        // message with no forward handler shows nothing.
        boolean hasItem = false;
        if (message.getMsgType() == MsgTypeEnum.text) {
            dialog.addItem("复制", () -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, message.getContent()));
                showToast("已复制");
            });
            hasItem = true;
        }
        final MsgForwardEvent forwardEvent = IMKitImpl.getMsgForwardEvent();
        MsgForwardFilter forwardFilter = IMKitImpl.getMsgForwardFilter();
        // Forwarding needs a registered handler, and a registered filter can still hide the option
        // for a given message.
        if (forwardEvent != null && (forwardFilter == null || !forwardFilter.shouldIgnore(message))) {
            dialog.addItem("转发", () -> forwardEvent.onForward(message));
            hasItem = true;
        }
        if (hasItem) {
            dialog.show();
        }
    }
}
