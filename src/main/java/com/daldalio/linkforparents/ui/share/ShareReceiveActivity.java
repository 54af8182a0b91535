/*
 * Receives content to share and lets the user pick a recent contact to send it to. The content is
 * either an IM message passed in by start() or files and text sent by other apps through
 * ACTION_SEND or ACTION_SEND_MULTIPLE. The view model fills the adapter with recent contacts.
 * Tapping a row, or a contact delivered over EventBus, opens ShareReceiveAlertDialog, whose send
 * callback comes back to onShareSend. Storage permission must be granted before parseIntent fills
 * message or multiInfos, and onShareSend forwards an IM message directly but hands external files
 * to the chat screen.
 */
package com.daldalio.linkforparents.ui.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityShareReceiveBinding;
import com.daldalio.linkforparents.entity.ShareContact;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.search.SearchActivity;
import com.daldalio.xgjframe.base.rxpermission.RxPermissions;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.helper.MessageHelper;
import com.daldalio.xgjframe.imkit.business.session.observer.MsgForwardObservable;
import com.daldalio.xgjframe.imkit.common.util.FileOpenUtils;
import com.daldalio.xgjframe.imkit.common.util.UriUtils;
import com.daldalio.xgjframe.imkit.impl.IMKitImpl;
import com.daldalio.xgjframe.util.AlterDialogUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.common.mvvm.widget.ToolbarState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享接收页面
 */
public class ShareReceiveActivity
        extends XgjMvvmActivity<ActivityShareReceiveBinding, ShareReceiveViewModel>
        implements ShareRecentAdapter.OnShareClickListener, ShareReceiveAlertDialog.OnShareDialogListener {

    /**
     * Intent extra key written by start() and read back in parseIntent.
     */
    private static final String EXTRA_KEY_IM_MESSAGE = "EXTRA_KEY_IM_MESSAGE";

    /**
     * Items from an external share; stays null when an IM message was passed in, and is empty when
     * the intent carried nothing usable.
     */
    private ArrayList<MultiInfo> multiInfos;

    /**
     * 转发消息体
     */
    private IMMessage message;

    /**
     * 最近联系人列表适配器
     */
    private ShareRecentAdapter adapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context; the message travels
     * as a Serializable extra.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ShareReceiveActivity.class);
        intent.putExtra(EXTRA_KEY_IM_MESSAGE, message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.shareReceiveViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_receive;
    }

    @Override
    public ShareReceiveViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ShareReceiveViewModel.class);
    }

    @Override
    public void initView() {
        // The adapter is built before checkPermissions, so it exists before any contact list can
        // arrive from the view model.
        setToolbar();
        initRecentList();
        checkPermissions();
    }

    private void setToolbar() {
        ShareReceiveActivity activity = this;
        ToolbarState toolbarState = new ToolbarState.Builder()
                .setTitle(getResources().getString(R.string.choose_contact))
                .setShowMenu(true)
                .setMenuImg(R.drawable.icon_menu_search)
                .setOnMenuClickListener(() -> SearchActivity.start(activity, false, true))
                .build();
        setToolbarState(toolbarState);
    }

    /**
     * 检查存储卡读写权限
     */
    @SuppressLint("CheckResult")
    private void checkPermissions() {
        // Both permissions must already be granted to skip the explanation dialog; if either is
        // missing, both are requested.
        if (ContextCompat.checkSelfPermission(ShareReceiveActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(ShareReceiveActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            parseIntent();
        } else {
            String title = AlterDialogUtil.getAppName(this);
            AlterDialogUtil.showAlterDialog(this, "【" + title + "】将申请获取文件读写权限,用以生成和暂存分享内容,是否允许【"
                    + title + "】申请获取文件读写权限?", (DialogInterface dialogInterface, int i) -> {
                RxPermissions mRxPermissions = new RxPermissions(ShareReceiveActivity.this);
                mRxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A refused grant shows a toast pointing to settings and closes the
                        // activity, so parseIntent never runs.
                        if (aBoolean) {
                            parseIntent();
                        } else {
                            XgjToast.showToast(ShareReceiveActivity.this, "请前往设置授权文件读写权限");
                            finish();
                        }
                    }
                });
            });
        }
    }

    /**
     *解析intent
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // A message from start() means an in-app forward; returning here leaves multiInfos null,
        // which onShareSend uses to choose the forward path.
        message = (IMMessage) intent.getSerializableExtra(EXTRA_KEY_IM_MESSAGE);
        if (message != null){
            return;
        }
        String action = intent.getAction();
        String type = intent.getType();
        //保存外部分享文件信息
        multiInfos = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            MultiInfo info = new MultiInfo();
            // A text/plain share without EXTRA_TEXT falls through to the stream branch below. Text
            // is stored as the item's URL with type 4.
            if ("text/plain".equals(type) && intent.hasExtra(Intent.EXTRA_TEXT)){
                info.setUrl(intent.getStringExtra(Intent.EXTRA_TEXT));
                info.setResourceType(4);
                multiInfos.add(info);
            } else {
                Uri uriSource = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uriSource != null){
                    System.out.println("分享的资源URI："+uriSource.toString());
                    // The content URI is turned into a file path with UriUtils. The item's type
                    // comes from the intent's declared MIME type: video gives 3, image gives 1,
                    // anything else gives 5.
                    info.setPath(UriUtils.getPath(this, uriSource));
                    System.out.println("分享的资源地址："+info.getPath());
                    if (type.startsWith("video/")){
                        info.setResourceType(3);
                    } else if (type.startsWith("image/")){ //通过类型过滤筛选获取到的文件
                        info.setResourceType(1);
                    } else {
                        info.setResourceType(5);
                    }
                    multiInfos.add(info);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uriList =  intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // The null check in the loop condition makes a missing stream list add nothing.
            for (int i = 0; uriList != null && i < uriList.size(); i++) {
                MultiInfo info = new MultiInfo();
                String url = UriUtils.getPath(this, uriList.get(i));
                // URIs with no resolvable path are dropped rather than shared empty.
                if (url == null || TextUtils.isEmpty(url)){
                    continue;
                }
                info.setPath(url);
                // Here the type comes from each file path's MIME type, not the intent's type, and
                // image is tested before video.
                if (FileOpenUtils.getMIMEType(url).startsWith("image/")){
                    info.setResourceType(1);
                } else if (FileOpenUtils.getMIMEType(url).startsWith("video/")){
                    info.setResourceType(3);
                } else {
                    info.setResourceType(5);
                }
                multiInfos.add(info);
            }
        }
    }

    @Override
    public void initData() {
        // Registration is paired with onDestroy, so onShareResult only receives events while this
        // activity exists.
        EventBus.getDefault().register(this);
        mViewModel.initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {
        ShareReceiveActivity activity = this;
        // Each posted list replaces the adapter's data wholesale.
        mViewModel.getNotifyDataSetChangedEvent().observe(this, (List<RecentContact> list) -> {
            adapter.setNewData(list);
        });
        mViewModel.getReLoginEvent().observe(this, (Void aVoid) -> {
            activity.goLogin();
        });
    }

    private void initRecentList() {
        RecyclerView recyclerView = mViewDataBinding.recyclerView;
        // Starts with no data until the view model posts the recent contacts.
        adapter = new ShareRecentAdapter(recyclerView, R.layout.list_item_recent_share, null);
        adapter.setOnShareClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void goLogin() {
        Intent intent = new Intent(this, PhoneCodeLoginActivity.class);
        // Clearing the task leaves no share screen behind the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 转发文本消息及原消息
     * @param messageText 文本消息
     */
    private void forwardMessage(String messageText, String sessionId, SessionTypeEnum sessionType){
        // True when the user typed a note; after the length check below it means "also send the
        // note".
        boolean isTextEmpty = !TextUtils.isEmpty(messageText);
        if (isTextEmpty) {
            int maxInputTextLength = IMKitImpl.getOptions().maxInputTextLength;
            // The length check runs before the forward goes out, so over-long text cancels only
            // the text message.
            if (StringUtils.counterLength(messageText) > maxInputTextLength) {
                XgjToast.showToast(this, "文本内容过长，已取消文本信息发送");
                isTextEmpty = false;
            }
        }
        IMMessage forwardMessage = MessageBuilder.createForwardMessage(message, sessionId, sessionType);
        // isLast is true only when no note follows. For example, with note "hi" the forward goes
        // out with false and the note with true, so the toast and finish wait for the note's
        // success.
        sendMessage(forwardMessage, !isTextEmpty);
        if (isTextEmpty) {
            IMMessage textMessage = MessageBuilder.createTextMessage(sessionId, sessionType, messageText);
            sendMessage(textMessage, true);
        }
    }

    /**
     * 发送IM消息
     * @param message IM消息
     * @param isLast 是否为该次转发的最后一条消息
     */
    private void sendMessage(final IMMessage message, final boolean isLast) {
        //show loading view
        showTransLoadingView(true);
        // send message to server
        MessageHelper.appendCommonConfig(message);
        // The false argument sends the message as new, not as a resend. The loading view is shown
        // once for each message sent.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Observers are notified on every successful send, including the forward that
                // precedes a note.
                MsgForwardObservable.getInstance(ShareReceiveActivity.this).notifyEvent(message);
                if (isLast) {
                    //dismiss loading view
                    showTransLoadingView(false);
                    XgjToast.showToast(ShareReceiveActivity.this, "已转发");
                    finish();
                }
            }

            @Override
            public void onFailed(int code) {
                // A failure hides the loading view but keeps the activity open, so the user can
                // pick a contact again.
                showTransLoadingView(false);
                XgjToast.showToast(ShareReceiveActivity.this, "转发失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                //dismiss loading view
                showTransLoadingView(false);
                XgjToast.showToast(ShareReceiveActivity.this, "转发失败");
            }
        });
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(String sessionId, SessionTypeEnum type){
        ShareReceiveAlertDialog dialog = new ShareReceiveAlertDialog(this, sessionId, type);
        dialog.setOnShareDialogListener(this);
        dialog.show();
    }

    @Override
    public void onItemClick(RecentContact recent) {
        // The dialog is built for this row's contact id and session type.
        showShareDialog(recent.getContactId(), recent.getSessionType());
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onShareSend(String content, String sessionId, SessionTypeEnum type) {
        if (message != null) {
            forwardMessage(content, sessionId, type);
        } else {
            // With nothing parsed from the external share, sending does nothing beyond closing the
            // dialog.
            if (multiInfos != null && !multiInfos.isEmpty()) {
                // A typed note is appended after the files as an extra item of type 4.
                if (!TextUtils.isEmpty(content)){
                    MultiInfo info = new MultiInfo();
                    info.setResourceType(4);
                    info.setUrl(content);
                    multiInfos.add(info);
                }
                // The whole list goes to IMKit.startChatting for the chosen session, and this
                // screen closes.
                IMKit.startChatting(this, sessionId, type, null, multiInfos);
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(EventMsg<ShareContact> eventMsg) {
        // Only events with code 5 and a non-null contact open the dialog; the handler runs on the
        // main thread.
        if (eventMsg.getCode() == 5) {
            ShareContact shareContact = eventMsg.getData();
            if (shareContact != null){
                // The dialog opens after a 200 ms delay on the activity's handler, not right away.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(shareContact.getSessionId(), shareContact.getSessionType());
                    }
                }, 200);
            }
        }
    }
}
