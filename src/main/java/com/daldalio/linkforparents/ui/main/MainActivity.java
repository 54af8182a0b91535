package com.daldalio.linkforparents.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.ActivityMainBinding;
import com.daldalio.linkforparents.entity.NotifyMessage;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.VersionInfo;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.linkforparents.ui.appellation.CustomAppellationActivity;
import com.daldalio.linkforparents.ui.mine.MineFragment;
import com.daldalio.linkforparents.ui.qrcode.QRCodeResultFilter;
import com.daldalio.linkforparents.ui.session.SessionListFragment;
import com.daldalio.linkforparents.ui.studies.StudiesFragment;
import com.daldalio.linkforparents.utils.AndroidBug5497Workaround;
import com.daldalio.linkforparents.widget.dialog.AppellationSelectBottomDialog;
import com.daldalio.linkforparents.widget.dialog.NetSchoolNoticeDialog;
import com.daldalio.linkforparents.widget.version.UpdateAppDialog;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.business.BusinessManager;
import com.daldalio.xgjframe.business.futurecloud.FutureCloudBusiness;
import com.daldalio.xgjframe.business.xgj.XgjBusinessTokenInfo;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.frame.XgjWebFragment;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.main.LoginSyncDataStatusObserver;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.AlterDialogUtil;
import com.daldalio.xgjframe.util.NotificationHelper;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.badge.BadgeUtil;
import com.daldalio.xgjframe.util.logManage.XGJLogManager;
import com.daldalio.xgjframe.util.sensitive.SensitiveFilterHelper;
import com.daldalio.xgjframe.view.dialog.TipThreeBtnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XgjMvvmActivity<ActivityMainBinding, MainViewModel>
        implements BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener, AppellationSelectBottomDialog.OnAppellationClickListener<User> {
    //fragments ......
    private SessionListFragment sessionListFragment;
    private StudiesFragment studiesFragment;
    private MineFragment mineFragment;
    private XgjWebFragment netSchoolFragment = null;
    private XgjWebFragment aiGrowUpFragment = null;
    //badge ......
    private ShapeBadgeItem businessBadgeItem;
    private TextBadgeItem sessionBadgeItem;
    private ShapeBadgeItem mineBadgeItem;
    //first selected position
    private int lastSelectedPosition;
    //main viewpager
    private MainPagerAdapter mainPagerAdapter;
    //appellation dialog ......
    private AppellationSelectBottomDialog<User> appellationDialog;
    private static final int REQUEST_CODE_CUSTOM_APPELLATION = 1;
    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Overwritten in parseIntent before the tabs are built.
     */
    private boolean exampleNetSchool = true;
    /**
     * An empty address hides the grow-up tab; see showAiGrowUp.
     */
    private String aiGrowUpUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return BR.mainViewModel;
    }

    @Override
    public MainViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(MainViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自动弹出键盘的问题
        AndroidBug5497Workaround.assistActivity(this);
        //开启日志打印
        XGJLogManager.activeLog();
    }

    @Override
    public void initView() {
        // The intent is parsed before the tabs are built, because the tab set depends on
        // exampleNetSchool and aiGrowUpUrl.
        parseIntent(getIntent());
        initMainTab();
        EventBus.getDefault().register(this);
    }

    private void initMainTab() {
        lastSelectedPosition = 0;
        initNavigationBar();
        initViewPager();
    }

    @Override
    public void initData() {
        // The formal address is fetched only in formal mode. It is applied to the net school page
        // by the getNewFutureCloudUrlEvent observer.
        if (!exampleNetSchool) {
            mViewModel.getFutureCloudUrl();
        }

        observerSyncDataComplete();
        checkNotificationPermission();
        SensitiveFilterHelper.initSensitiveFilter(this);

        //两个指定机构不检查版本更新
        String companyId = AppRepository.getInstance(this).getUser().getCompanyId();
        if (!companyId.equals("a995542a-ff3a-476b-89b6-78ccb3b8ff5e") && !companyId.equals("95832876-9144-4b8a-90f5-e88fe73954d6")) {
            mViewModel.getVersionInfo(false);
        }
    }

    private void parseIntent(Intent intent) {
        //启动聊天
        if (intent != null&&intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // Only a single notified message opens its session directly. With several messages the
            // user stays on the main screen.
            ArrayList<IMMessage> imMessageList = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (imMessageList != null && imMessageList.size() == 1) {
                IMMessage message = imMessageList.get(0);
                // The extra is removed so that parsing the same intent again does not reopen the
                // chat.
                intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

                switch (message.getSessionType()) {
                    case P2P:
                        IMKit.startP2PSession(this, message.getSessionId());
                        break;
                    case Team:
                        IMKit.startTeamSession(this, message.getSessionId());
                        break;
                    default:
                        break;
                }
            }
        }
        //通知消息
        if (intent != null && intent.getSerializableExtra("EXTRA_KEY_NOTIFY_MESSAGE") instanceof NotifyMessage) {
            NotifyMessage notifyMessage = (NotifyMessage) intent.getSerializableExtra("EXTRA_KEY_NOTIFY_MESSAGE");
            intent.removeExtra("EXTRA_KEY_NOTIFY_MESSAGE");
            new AlertDialog.Builder(this).setTitle(notifyMessage.getTitle()).setMessage(notifyMessage.getContent())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
        //启动参考网校
        if (intent != null&&intent.hasExtra("EXTRA_KEY_NET_SCHOOL_STATUS")) {
            //false 参考
            //true  正式
            exampleNetSchool = !intent.getBooleanExtra("EXTRA_KEY_NET_SCHOOL_STATUS", false);
        } else {
            //false 参考
            //true  正式
            exampleNetSchool = !mViewModel.getLocalNetSchoolStatus();
            //触发实时请求网校地址
            mViewModel.getNetSchoolStatus();
        }

        //启动大美课堂（默认大美成长）
        if (intent != null&&intent.hasExtra("EXTRA_KEY_AI_GROWUP_URL")) {
            // The address from the intent wins. Otherwise the cached one is used now, and the
            // refreshed value arrives through getAiGrowUpUrlEvent, which restarts the activity if
            // it changed.
            aiGrowUpUrl = intent.getStringExtra("EXTRA_KEY_AI_GROWUP_URL");
        } else {
            aiGrowUpUrl = mViewModel.getLocalAIGrowUpUrl();
            //触发实时请求大美成长地址
            mViewModel.getAiGrowUpUrl();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the fields are updated and a chat may be opened; the tabs built earlier are not
        // rebuilt here.
        parseIntent(intent);
    }

    private void checkNotificationPermission() {
        if (!NotificationHelper.isNotificationEnabled(MainActivity.this)) {
            // This flag is set only by the "no remind" button of the permission dialog.
            boolean checked = ACache.get(MainActivity.this).getAsBoolean("CACHE_KEY_NOTIFICATION_CHECKED");
            if (!checked) {
                showNotificationPermissionDialog();
            }
        }
    }

    private void showNotificationPermissionDialog() {
        TipThreeBtnDialog dialog = new TipThreeBtnDialog(this, getString(R.string.no_notify_permission), "notification");
        dialog.setSureButtonText(getString(R.string.go_right_now));
        dialog.setCenterButtonText(getString(R.string.no_remind_anymore));
        dialog.setTipListener(new TipThreeBtnDialog.TipListener() {
            @Override
            public void clickSure(Object msg) {
                NotificationHelper.gotoSet(MainActivity.this);
            }

            @Override
            public void clickCenter(Object msg) {
                ACache.get(MainActivity.this).put("CACHE_KEY_NOTIFICATION_CHECKED", true);
            }
        });
    }

    @Override
    public void initViewObservable() {
        final MainActivity activity = this;
        //版本更新
        mViewModel.getVersionInfoEvent().observe(this, versionInfo -> activity.showUpdateDialog(versionInfo));

        //云校球相关未读
        mViewModel.getH5IMUnreadEvent().observe(this, h5IMUnreads -> {
            // A null or empty list leaves the badge as it was. Only a non-empty list can show or
            // hide it.
            if (activity.mineBadgeItem != null && h5IMUnreads != null && !h5IMUnreads.isEmpty()) {
                boolean otherUnread = false;
                for (H5IMUnread unread : h5IMUnreads) {
                    if (unread.isUnread()) {
                        otherUnread = true;
                        break;
                    }
                }

                if (otherUnread) {
                    activity.mineBadgeItem.show();
                } else {
                    activity.mineBadgeItem.hide();
                }
            }

            if (activity.mineFragment != null) {
                activity.mineFragment.checkOtherStudentUnread();
            }
        });

        //参考网校变化监听
        mViewModel.getExampleNetSchoolEvent().observe(this, aBoolean -> {
            // Restarts only when the server value differs from the mode this instance was built
            // in.
            if (aBoolean != null && aBoolean.booleanValue() != activity.exampleNetSchool) {
                activity.restartThisActivity(aBoolean, activity.aiGrowUpUrl);
            }
        });
        //正式网校地址变化
        mViewModel.getNewFutureCloudUrlEvent().observe(this, s -> {
            if (activity.netSchoolFragment != null) {
                // The business context must be set before the page loads the new address, as is
                // also done at first load.
                activity.setFutureCloudWebBusiness();
                activity.netSchoolFragment.setUrl(s);
                activity.checkShowNetSchoolTipDialog(s);
            }
        });
        //大美成长地址变化
        mViewModel.getAiGrowUpUrlEvent().observe(this, s -> {
            if (s != null && s != activity.aiGrowUpUrl) {
                activity.restartThisActivity(activity.exampleNetSchool, s);
            }
        });
    }

    private void restartThisActivity(boolean netSchoolStatus, String aiGrowUp) {
        // Restarts only when at least one of the two values differs from what this instance was
        // built with.
        if (netSchoolStatus != exampleNetSchool || !aiGrowUp.equals(aiGrowUpUrl)) {
            Intent intent = new Intent(this, MainActivity.class);
            // The extra holds the inverse of exampleNetSchool, because parseIntent negates it when
            // reading: true means the formal net school.
            intent.putExtra("EXTRA_KEY_NET_SCHOOL_STATUS", !netSchoolStatus);
            // An empty address is left out, so the new instance falls back to the cached address
            // and asks for a fresh one.
            if (aiGrowUp != null && aiGrowUp.length() > 0) {
                intent.putExtra("EXTRA_KEY_AI_GROWUP_URL", aiGrowUp);
            }
            // The tab set and pager are built only once, in initView, from exampleNetSchool and
            // aiGrowUpUrl. A change to either therefore needs a fresh activity rather than an
            // update in place.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // the other value arriving before this instance is gone restarts with both new values
            exampleNetSchool = netSchoolStatus;
            aiGrowUpUrl = aiGrowUp;
        }
    }

    /**
     * Builds the business context from the user currently stored in the repository. Callers set it
     * just before a formal net school page is loaded.
     */
    private void setFutureCloudWebBusiness() {
        User user = AppRepository.getInstance(this).getUser();
        FutureCloudBusiness business = new FutureCloudBusiness();
        business.setBusinessUserId(user.getBusinessUserId());
        business.setCompanyId(user.getCompanyId());
        BusinessManager.getInstance().setBusiness(business);
    }

    private void checkShowNetSchoolTipDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String isDefault = StringUtils.getParamByUrl(url, "isDefault");
        if (TextUtils.isEmpty(isDefault) || !"true".equalsIgnoreCase(isDefault)) {
            return;
        }

        //默认网校页面
        User user = (User) ACache.get(this).getAsObject("CACHE_KEY_USER");
        String netSchoolKey = "CACHE_KEY_NET_SCHOOL_TIP_SHOWN_" + user.getPhone();
        boolean shown = ACache.get(this).getAsBoolean(netSchoolKey);
        if (shown) {
            return;
        }

        NetSchoolNoticeDialog dialog = new NetSchoolNoticeDialog(this);
        dialog.show();
        ACache.get(this).put(netSchoolKey, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableMsgNotification(false);
        //appellation
        checkBindAppellation();
        //云校球相关
        if (mViewModel != null) {
            mViewModel.getH5ChatUnread();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        enableMsgNotification(true);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 同步数据监听
     */
    private void observerSyncDataComplete() {
        // Returns true when syncing has already finished. In that case the loading view is never
        // shown; otherwise it stays until the completion event arrives.
        boolean syncCompleted = LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void v) {
                showInitLoadView(false);
            }
        });
        if (!syncCompleted) {
            showInitLoadView(true);
        }
    }

    private void initNavigationBar() {
        businessBadgeItem = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.message_red_color)
                .setAnimationDuration(100).setSizeInDp(this, 8, 8).hide();
        mineBadgeItem = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.message_red_color)
                .setAnimationDuration(100).setSizeInDp(this, 8, 8).hide();
        sessionBadgeItem = new TextBadgeItem().setBackgroundColorResource(R.color.message_red_color).hide();

        // Keeps three pages on each side of the current one alive, so switching tabs does not
        // rebuild the web pages.
        mViewDataBinding.mainViewPager.setOffscreenPageLimit(3);
        mViewDataBinding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mViewDataBinding.bottomNavigationBar.setBarBackgroundColor("#FCFCFE");
        mViewDataBinding.bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        //reset tab
        mViewDataBinding.bottomNavigationBar.clearAll();

        // Tabs are added in the same order as the fragments in initViewPager, because a tab index
        // is used directly as a pager index and back. A tab added or skipped here must be added or
        // skipped there under the same condition.
        if (!exampleNetSchool) {
            mViewDataBinding.bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_tab_home_selected, R.string.home).setInactiveIconResource(R.drawable.icon_tab_home)).setActiveColor(R.color.colorPrimary);
        }
        if (sessionBadgeItem != null) {
            mViewDataBinding.bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_tab_message_selected, R.string.message).setInactiveIconResource(R.drawable.icon_tab_message).setBadgeItem(sessionBadgeItem)).setActiveColor(R.color.colorPrimary);
        }
        if (showAiGrowUp()) {
            mViewDataBinding.bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_tab_growup_selected, R.string.grow_up).setInactiveIconResource(R.drawable.icon_tab_growup)).setActiveColor(R.color.colorPrimary);
        }
        mViewDataBinding.bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_tab_studies_selected, R.string.studies).setInactiveIconResource(R.drawable.icon_tab_studies)).setActiveColor(R.color.colorPrimary)
                .addItem(new BottomNavigationItem(R.drawable.icon_tab_mine_selected, R.string.mine).setInactiveIconResource(R.drawable.icon_tab_mine).setBadgeItem(mineBadgeItem)).setActiveColor(R.color.colorPrimary)
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();

        mViewDataBinding.bottomNavigationBar.setTabSelectedListener(this);
    }

    private void initViewPager() {
        List<Fragment> mainFragmentList = new ArrayList<>();

        // Each fragment is created once and then reused, so repeated calls keep the same
        // instances.
        if ((!exampleNetSchool) && netSchoolFragment == null) {
            netSchoolFragment = new XgjWebFragment();
            String localUrl = mViewModel.getLocalFutureCloudUrl();
            //网校
            if (!TextUtils.isEmpty(localUrl)) {
                setFutureCloudWebBusiness();
                Bundle bundle = new Bundle();
                bundle.putString("H5_URL", localUrl);
                netSchoolFragment.setArguments(bundle);
            }
        }

        if (showAiGrowUp() && aiGrowUpFragment == null) {
            aiGrowUpFragment = new XgjWebFragment();
            //H5大美成长
            String localAIGrowUpUrl = mViewModel.getLocalAIGrowUpUrl();
            if (!TextUtils.isEmpty(localAIGrowUpUrl)) {
                // The grow-up page loads only after a token is fetched. With no cached address the
                // fragment stays blank.
                refreshW1AccessToken(localAIGrowUpUrl);
            }
        }

        if (studiesFragment == null) {
            studiesFragment = new StudiesFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (sessionListFragment == null) {
            sessionListFragment = new SessionListFragment();
        }

        if (!exampleNetSchool) {
            mainFragmentList.add(netSchoolFragment);
        }
        if (sessionListFragment != null) {
            mainFragmentList.add(sessionListFragment);
        }

        if (showAiGrowUp()) {
            mainFragmentList.add(aiGrowUpFragment);
        }
        mainFragmentList.add(studiesFragment);
        mainFragmentList.add(mineFragment);

        // The adapter is created from the first list only. Later calls reuse it, with the list
        // built on that first call.
        if (mainPagerAdapter == null) {
            mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mainFragmentList);
        }
        mViewDataBinding.mainViewPager.setAdapter(mainPagerAdapter);
        mViewDataBinding.mainViewPager.addOnPageChangeListener(this);
        mViewDataBinding.mainViewPager.setCurrentItem(lastSelectedPosition);
    }

    @Override
    public void onTabSelected(int position) {
        mViewDataBinding.mainViewPager.setCurrentItem(position, false);
        lastSelectedPosition = position;

        enableMsgNotification(false);

        // The adapter item is compared with the held fragments to find which page was chosen,
        // because positions shift with the optional tabs.
        Fragment fragment = mainPagerAdapter.getItem(position);
        if (fragment.equals(sessionListFragment)) {
            StatUtil.onStatEvent(this, "message_list");
        } else if (fragment.equals(studiesFragment)) {
            studiesFragment.onCurrent();
        } else if (fragment.equals(mineFragment)) {
            StatUtil.onStatEvent(this, "mine");
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom bar in step when the user swipes the pager.
        mViewDataBinding.bottomNavigationBar.selectTab(position);
        enableMsgNotification(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public boolean showAiGrowUp() {
        if (aiGrowUpUrl != null && aiGrowUpUrl.length() > 0) {
            return true;
        }
        return false;
    }

    private void enableMsgNotification(boolean disable) {
        // Works out whether the current tab is the message tab. Without the home tab (example
        // mode) that tab is at 0; with the home tab it is at 1. For example, in formal mode with
        // position 1, notifications are suppressed for all accounts.
        boolean cannotEnableMsgNtf = (exampleNetSchool && lastSelectedPosition != 0) || (!exampleNetSchool && lastSelectedPosition != 1);
        // A true argument always clears the chatting account, so the IM SDK may post notifications
        // again. This is used on pause and whenever the message tab is not shown.
        if (disable | cannotEnableMsgNtf) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_ALL, SessionTypeEnum.None);
        }
    }

    /**
     * 监听物理返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding the back key does not act as a second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void exit() {
        // Two presses within 2000 ms go home. For example, a press at t=0 shows the toast, and a
        // press at t=1500 goes home. A press at t=2500 shows the toast again and restarts the
        // window. The activity is sent to the background, not finished.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            XgjToast.showToast(this, getString(R.string.tap_again_to_quit));
            mExitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * 扫描二维码
     */
    public void startScan() {
        // When permission is already granted the scanner opens at once. Otherwise the reason is
        // explained before the system request is made.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            //启动二维码扫描页面
            QRCodeHelper.startActivity(this);
        } else {
            String appName = AlterDialogUtil.getAppName(this);
            //权限提示
            AlterDialogUtil.showAlterDialog(this,
                    "【" + appName + "】将申请获取相机使用权限,用以扫描二维码,是否允许【" + appName + "】申请获取相机使用权限?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            //启动二维码扫描页面
                                            QRCodeHelper.startActivity(MainActivity.this);
                                        } else {
                                            XgjToast.showToast(MainActivity.this, getString(R.string.open_camera_retry));
                                        }
                                    });
                        }
                    });
        }
    }

    private void showUpdateDialog(VersionInfo versionInfo) {
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(this,
                versionInfo.getVersion(),
                versionInfo.getDescribe(),
                versionInfo.isMandatoryUpdate(),
                versionInfo.getDownloadUrl());
        updateAppDialog.showDialog();
    }

    @Override
    public void onAppellationClicked(String appellation, User businessObj) {
        mViewModel.updateAppellation(appellation, businessObj);
    }

    @Override
    public void onCustomClicked(User businessObj) {
        //启动自定义
        this.user = businessObj;
        CustomAppellationActivity.start(this, businessObj.getPersonId(), businessObj.getAppellation(), REQUEST_CODE_CUSTOM_APPELLATION);
    }

    /**
     * Holds the user across the trip to the custom appellation page. It is matched against the
     * returned id in onActivityResult.
     */
    private User user;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the net school page first, whatever its request code or
        // result code.
        if (netSchoolFragment != null) {
            netSchoolFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CUSTOM_APPELLATION) {
                String businessId = data.getStringExtra("EXTRA_BUSINESS_ID");
                String appellation = data.getStringExtra("EXTRA_APPELLATION");
                // The result applies only if it belongs to the user who opened the custom page;
                // any other result is dropped. The cache is written before onResume runs, so
                // checkBindAppellation does not reopen the dialog.
                if (user != null && businessId != null && businessId.equals(user.getPersonId())) {
                    user.setAppellation(appellation);
                    ACache.get(MainActivity.this).put("CACHE_KEY_USER", user);
                    mViewModel.updateAppellation(appellation, user);
                }
            } else if (requestCode == 49374) {
                //扫码结果处理
                String code = QRCodeHelper.getActivityResult(requestCode, resultCode, data);
                QRCodeResultFilter.filterResult(this, code);
            }
        }
    }

    /**
     * 检查绑定称谓
     */
    private void checkBindAppellation() {
        User user = (User) ACache.get(this).getAsObject("CACHE_KEY_USER");
        // The dialog appears on every resume while the cached user has a person id but no
        // appellation.
        if (user != null && !TextUtils.isEmpty(user.getPersonId()) && TextUtils.isEmpty(user.getAppellation())) {
            showAppellationDialog(user);
        }
    }

    private void showAppellationDialog(User user) {
        // The dialog is created once and reused; only its data and title change on each call.
        if (appellationDialog == null) {
            appellationDialog = new AppellationSelectBottomDialog<>(this, false);
            appellationDialog.setOnAppellationClickListener(this);
        }
        appellationDialog.setData(user);
        appellationDialog.setTitle(getString(R.string.your_relation_with, user.getNickname()));
        appellationDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg<Integer> event) {
        // The event carrying the unread count updates both the message tab badge and the launcher
        // icon badge. Zero or a negative count hides the tab badge.
        if (event.getCode() == 1) {
            int unreadCount = event.getData();

            if (unreadCount > 0) {
                sessionBadgeItem.show();
                sessionBadgeItem.setText(unreadCountShowRule(unreadCount));
            } else {
                sessionBadgeItem.hide();
            }
            BadgeUtil.applyBadgeCount(MainActivity.this, unreadCount);
        } else if (event.getCode() == 9) {
            if (event.getData() > 0) {
                mineBadgeItem.show();
            } else {
                mineBadgeItem.hide();
            }
        } else if (event.getCode() == 8) {
            // Asks again for both the net school status and the grow-up address. Either one
            // changing restarts the activity through its observer.
            mViewModel.getNetSchoolStatus();
            mViewModel.getAiGrowUpUrl();
        }
    }

    protected String unreadCountShowRule(int unread) {
        // Caps the badge text at two digits. For example, 150 shows as "99" and 7 as "7".
        return String.valueOf(Math.min(unread, 99));
    }

    @SuppressLint("AutoDispose")
    private void refreshW1AccessToken(final String url) {
        User user = (User) ACache.get(this).getAsObject("CACHE_KEY_USER");
        Map<String, String> params = new HashMap<>();
        params.put("person_id", user.getPersonId());

        APIManager.getInstance().buildTokenService("https://appsrv.example/api/", ApiService.class)
                .getBusinessToken(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<XgjBusinessTokenInfo>(mViewModel) {
                    @Override
                    public void onNext(XgjBusinessTokenInfo xgjBusinessTokenInfo) {
                        super.onNext(xgjBusinessTokenInfo);
                        // The response arrives asynchronously, so the page is updated only if its
                        // fragment exists.
                        if (aiGrowUpFragment != null) {
                            // The address is expected to carry a query already, since the token is
                            // appended with "&". For example, "…?a=1" becomes
                            // "…?a=1&access_token=T".
                            String requestUrl = url + "&access_token=" + xgjBusinessTokenInfo.getAccessToken();
                            aiGrowUpFragment.setUrl(requestUrl);
                        }
                    }
                });
    }
}
