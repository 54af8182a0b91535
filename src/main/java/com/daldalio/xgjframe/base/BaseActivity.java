/*
 * Base activity that wraps every subclass layout in a shared frame. onCreate makes the status bar
 * transparent and inflates a base layout that holds a toolbar stub, a content FrameLayout, and
 * ViewStubs for the init-loading, transient-loading, network-error and no-data placeholders. It
 * then calls initCommonView, initContentView, initView, initListener and initData in that order.
 * The subclass layout goes into the content FrameLayout, which takes over the android.R.id.content
 * id, and the toolbar's look comes from a ToolbarState that setTitle and setSubTitle rebuild and
 * reapply. takePhoto, choosePhoto, chooseAndCropPhoto and chooseVideo share one PublishSubject
 * field: each creates it if absent, asks for permissions when needed, and launches the camera,
 * Matisse or UCrop under a request code; onActivityResult then emits a MediaObservable and clears
 * the field.
 */
package com.daldalio.xgjframe.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.baidu.mobstat.StatService;
import com.jaeger.library.StatusBarUtil;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.rxpermission.RxPermissions;
import com.daldalio.xgjframe.entity.MediaObservable;
import com.daldalio.xgjframe.entity.livedata.RequestPermissionData;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageType;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageUtil;
import com.daldalio.xgjframe.util.FileUtil;
import com.daldalio.xgjframe.util.NetworkUtils;
import com.daldalio.xgjframe.util.matisse.MyGlideEngine;
import com.daldalio.xgjframe.util.matisse.VideoFilter;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.LoadingInitView;
import com.daldalio.xgjframe.view.LoadingTransView;
import com.daldalio.common.mvvm.widget.NetErrorView;
import com.daldalio.common.mvvm.widget.NoDataView;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类，处理公共事物，同Fragment基类一样，提供initXXX()方法，子类去实现
 * 通过@LayoutRes 指定Layout，在initContentView()加载布局文件
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView, BaseFragment.Callback {
    /**
     * Static, so one Handler is shared by every instance; it is created lazily by getHandler on
     * the main looper.
     */
    private static Handler handler;
    /**
     * The window's own content container, captured before initContentView moves the
     * android.R.id.content id onto mViewStubContent and clears this view's id.
     */
    private ViewGroup mContentView;
    //------------------ 通用布局 ------------------
    private ViewStub mViewStubToolbar, mViewStubInitLoading, mViewStubTransLoading, mViewStubError, mViewStubNoData;
    /**
     * A FrameLayout, not a ViewStub: it hosts the subclass layout inflated by initContentView.
     */
    private FrameLayout mViewStubContent;
    //------------------ 通用组件 ------------------
    private Toolbar mToolbar;
    /**
     * The placeholder views below stay null until their first show call inflates the matching
     * ViewStub.
     */
    protected LoadingInitView mLoadingInitView;
    protected LoadingTransView mLoadingTransView;
    protected NetErrorView mNetErrorView;
    protected NoDataView mNoDataView;

    private ImageView toolbarBack, topLineView, toolbarIvMenu;
    private TextView toolbarTitle, toolbarSubTitle, toolbarCenterTitle, toolbarTvMenu;
    private LinearLayout toolbarLayoutMenu;
    /**
     * Last state applied by setToolbarState; it is only assigned after the toolbar null check
     * passes, so it stays null when no toolbar was inflated.
     */
    protected ToolbarState toolbarState;

    /**
     * Created in onCreate before any init hook runs, so subclasses can use it from initView
     * onward.
     */
    public RxPermissions rxPermissions;
    protected static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags must be set before the base layout is attached so the content can lay
        // out under the transparent status bar.
        super.onCreate(savedInstanceState);
        // 初始化状态栏
        setStatusBar();
        // Light mode is the default; setDarkMode switches it later.
        StatusBarUtil.setLightMode(this);
        // 显示toolbar
        super.setContentView(enableToolbar() ? R.layout.activity_base_with_fit_system_windows : R.layout.activity_base);
        // super.setContentView is used above because the overridden setContentView does nothing
        // while mViewStubContent is still null.
        mContentView = findViewById(android.R.id.content);
        // 请求权限
        rxPermissions = new RxPermissions(this);
        // 初始化视图
        initCommonView();
        // 初始化内容布局文件
        initContentView();
        // 初始化数据
        initView();
        // initListener runs after initView so the views it binds exist; initData runs last and may
        // run again from the network-error retry.
        initListener();
        initData();
    }

    /**
     * 状态栏设置
     */
    private void setStatusBar() {
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later: clear the translucent flags and draw the bar background
            // ourselves with a transparent color.
            Window window = getWindow();
            // 设置系统状态栏处于可见状态
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //让view不根据系统窗口来调整自己的布局
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the setStatusBarColor call below has no
            // visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar color API, so the translucent flag is OR-ed into the
            // existing flags instead.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * 初始化组件
     */
    protected void initCommonView() {
        // These ids must exist in whichever base layout onCreate chose, because the show methods
        // and initContentView use the lookups without null checks.
        mViewStubToolbar = findViewById(R.id.view_stub_toolbar);
        mViewStubContent = findViewById(R.id.view_stub_content);
        mViewStubInitLoading = findViewById(R.id.view_stub_init_loading);
        mViewStubTransLoading = findViewById(R.id.view_stub_trans_loading);
        mViewStubError = findViewById(R.id.view_stub_net_error);
        mViewStubNoData = findViewById(R.id.view_stub_no_data);

        // The toolbar layout is chosen by the overridable onBindToolbarLayout, and the view the
        // stub inflates is handed to initToolbar.
        if (enableToolbar()) {
            mViewStubToolbar.setLayoutResource(onBindToolbarLayout());
            initToolbar(mViewStubToolbar.inflate());
        } else {
            // Without a toolbar, the status bar is tinted with the transparent color resource at
            // alpha 0.
            setStatusBarColor(R.color.transparent, 0);
        }
    }

    /**
     * 重写setContentView之后将内容填充到中间位置
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Calls made before initCommonView are ignored because the host is still null; later calls
        // replace the hosted content.
        if (mViewStubContent != null) {
            //替换为FrameLayout之后 将ID统一改为活动默认内容的ID
            initContentView(layoutResID);
        }
    }

    /**
     * 初始化内容布局
     */
    public void initContentView() {
        // getLayoutId is the subclass's abstract hook for the layout placed into the content host.
        initContentView(getLayoutId());
    }

    /**
     * 初始化内容布局
     */
    private void initContentView(@LayoutRes int layoutId) {
        //将内容布局填充到mViewStubContent中
        View contentView = LayoutInflater.from(this).inflate(layoutId, mViewStubContent, false);
        // Swapping the ids makes any later lookup of android.R.id.content resolve to the host that
        // holds the subclass layout, not to the window's original container.
        mViewStubContent.setId(android.R.id.content);
        mContentView.setId(View.NO_ID);
        // Clearing the host first means repeated setContentView calls replace the content rather
        // than stacking it.
        mViewStubContent.removeAllViews();
        mViewStubContent.addView(contentView);
    }

    /**
     * Toolbar
     */
    protected void initToolbar(View view) {
        // A custom toolbar layout from onBindToolbarLayout must provide all of these ids, since
        // setToolbarState dereferences them without null checks.
        mToolbar = view.findViewById(R.id.base_toolbar);
        toolbarBack = view.findViewById(R.id.toolbar_back);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarSubTitle = view.findViewById(R.id.toolbar_sub_title);
        toolbarCenterTitle = view.findViewById(R.id.toolbar_center_title);
        toolbarLayoutMenu = view.findViewById(R.id.toolbar_layout_menu);
        toolbarIvMenu = view.findViewById(R.id.toolbar_iv_menu);
        toolbarTvMenu = view.findViewById(R.id.toolbar_tv_menu);
        topLineView = view.findViewById(R.id.img_top_line);

        setSupportActionBar(mToolbar);
        // A default state is applied right away so every toolbar child starts with a defined
        // visibility before subclasses customise it.
        setToolbarState(new ToolbarState.Builder().build());
    }

    /**
     * 设置Toolbar
     *
     * @param toolbarState
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setToolbarState(ToolbarState toolbarState) {
        // A no-op when the toolbar was never inflated or the state is null; in that case the
        // stored toolbarState is left as it was.
        if (mToolbar == null || toolbarState == null) return;
        this.toolbarState = toolbarState;
        // The status bar color follows the state at alpha 0, so each state change also retints the
        // bar.
        setStatusBarColor(toolbarState.getStatusBarColor(), 0);
        //toolbar背景
        mToolbar.setBackgroundColor(getResources().getColor(toolbarState.getToolbarColor()));
        //返回按钮
        if (toolbarState.isShowBack()) {
            toolbarBack.setVisibility(View.VISIBLE);
            // A back image of 0 keeps the icon defined in the toolbar layout.
            if (toolbarState.getBackImg() != 0)
                toolbarBack.setImageResource(toolbarState.getBackImg());
            // A custom back listener replaces onBackPressed entirely; without one, the click
            // behaves like the system back key.
            toolbarBack.setOnClickListener(new ProxyOnclickListener(v -> {
                if (toolbarState.getOnBackClickListener() != null) toolbarState.getOnBackClickListener().onBackClick();
                else onBackPressed();
            }));
        } else {
            toolbarBack.setVisibility(View.GONE);
        }
        //标题
        if (toolbarState.isLeftTitle()) {
            // Left-title mode shows the left title with an optional subtitle; otherwise only the
            // centered title is made visible.
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarCenterTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(toolbarState.getSubTitle())) {
                toolbarSubTitle.setVisibility(View.VISIBLE);
                toolbarSubTitle.setText(toolbarState.getSubTitle());
                // -1 works as a "keep the layout color" sentinel: a state with subTitleColor -1
                // leaves the subtitle's XML color untouched.
                if (toolbarState.getSubTitleColor() != -1) {
                    toolbarSubTitle.setTextColor(getResources().getColor(toolbarState.getSubTitleColor()));
                }
            } else {
                toolbarSubTitle.setVisibility(View.GONE);
            }
        } else {
            toolbarTitle.setVisibility(View.GONE);
            toolbarCenterTitle.setVisibility(View.VISIBLE);
        }
        // Both title views get the same text, so switching between left and center mode shows the
        // same title; an empty title keeps the previous text.
        if (!TextUtils.isEmpty(toolbarState.getTitle())) {
            toolbarTitle.setText(toolbarState.getTitle());
            toolbarCenterTitle.setText(toolbarState.getTitle());
        }
        // Same -1 sentinel as the subtitle: any other value is read as a color resource.
        if (toolbarState.getTitleColor() != -1) {
            toolbarTitle.setTextColor(getResources().getColor(toolbarState.getTitleColor()));
            toolbarCenterTitle.setTextColor(getResources().getColor(toolbarState.getTitleColor()));
        }
        //分割线
        if (!toolbarState.isShowDivider()) {
            topLineView.setVisibility(View.GONE);
        }
        //菜单
        if (toolbarState.isShowMenu()) {
            toolbarLayoutMenu.setVisibility(View.VISIBLE);
            // Text and image menus are decided separately, so a state can show either one, both,
            // or just the empty container.
            if (!TextUtils.isEmpty(toolbarState.getMenuTxt())) {
                toolbarTvMenu.setVisibility(View.VISIBLE);
                toolbarTvMenu.setText(toolbarState.getMenuTxt());
                toolbarTvMenu.setTextColor(getResources().getColor(toolbarState.getMenuTxtColor()));
            } else {
                toolbarTvMenu.setVisibility(View.GONE);
            }
            // The image is tested with > 0, while the back image is tested with != 0.
            if (toolbarState.getMenuImg() > 0) {
                toolbarIvMenu.setVisibility(View.VISIBLE);
                toolbarIvMenu.setImageResource(toolbarState.getMenuImg());
            } else {
                toolbarIvMenu.setVisibility(View.GONE);
            }
            // The image and the text each route to their own listener; when that listener is null,
            // the click does nothing.
            toolbarIvMenu.setOnClickListener(new ProxyOnclickListener(v -> {
                if (toolbarState.getOnMenuClickListener() != null) toolbarState.getOnMenuClickListener().onMenuClick();
            }));
            toolbarTvMenu.setOnClickListener(new ProxyOnclickListener(v -> {
                if (toolbarState.getOnRightBarClickListener() != null) toolbarState.getOnRightBarClickListener().onRightBarClick();
            }));
        } else {
            toolbarLayoutMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 设置Toolbar标题，覆盖Activity中的标题
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        // Rebuilding from the current state's builder keeps every other field and changes only the
        // title. With the shown initToolbar, a null state means no toolbar exists, so the else
        // branch ends at setToolbarState's early return.
        if (toolbarState != null) {
            toolbarState = toolbarState.getBuilder().setTitle(charSequence).build();
            setToolbarState(toolbarState);
        } else {
            setToolbarState(new ToolbarState.Builder().setTitle(charSequence).build());
        }
    }

    /**
     * 设置Toolbar子标题
     */
    public void setSubTitle(CharSequence charSequence) {
        // Mirrors setTitle: only the subtitle changes, and other state fields carry over.
        if (toolbarState != null) {
            toolbarState = toolbarState.getBuilder().setSubTitle(charSequence).build();
            setToolbarState(toolbarState);
        } else {
            setToolbarState(new ToolbarState.Builder().setSubTitle(charSequence).build());
        }
    }

    /**
     * 设置状态栏背景
     *
     * @param alpha 透明度
     */
    public void setStatusBarColor(@ColorRes int color, int alpha) {
        // The color argument is a resource id, not a color int, and is resolved here before being
        // passed to StatusBarUtil with the given alpha.
        StatusBarUtil.setColor(this, getResources().getColor(color), alpha);
    }

    /**
     * 设置ToolbarLayout
     */
    public @LayoutRes
    int onBindToolbarLayout() {
        // Override this to supply another toolbar layout; it must still contain the ids read in
        // initToolbar.
        return R.layout.layout_common_toolbar;
    }

    /**
     * @param hidden 隐藏toolbar
     */
    public void hideToolbar(boolean hidden) {
        // Once inflated, a ViewStub forwards setVisibility to the view it inflated, so this
        // toggles the real toolbar.
        if (enableToolbar() && mViewStubToolbar != null) mViewStubToolbar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示初始化loading
     */
    @Override
    public void showInitLoadView(boolean visible) {
        // A ViewStub can be inflated only once, so the cached view guards every later call; the
        // first call inflates even when visible is false.
        if (mLoadingInitView == null) {
            mLoadingInitView = mViewStubInitLoading.inflate().findViewById(R.id.view_init_loading);
        }
        mLoadingInitView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The same flag drives both the visibility and the view's loading animation state.
        mLoadingInitView.loading(visible);
    }

    /**
     * 显示无数据占位视图
     */
    @Override
    public void showNoDataView(boolean visible) {
        // Same lazy single-inflation pattern as showInitLoadView.
        if (mNoDataView == null) {
            mNoDataView = mViewStubNoData.inflate().findViewById(R.id.view_no_data);
        }
        mNoDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showNoDataView(boolean visible, @DrawableRes int noDataDrawable, String noDataLabel) {
        showNoDataView(visible);
        // The drawable and label are applied only when showing; hiding leaves the last image and
        // label in place for the next plain show.
        if (visible) {
            mNoDataView.setNoDataView(noDataDrawable);
            mNoDataView.setNoDataLabel(noDataLabel);
        }
    }

    /**
     * 显示中间过度动画
     */
    @Override
    public void showTransLoadingView(boolean visible) {
        // Shows or hides the transient loader with an empty label.
        showTransLoadingView(visible, "");
    }

    @Override
    public void showTransLoadingView(boolean visible, String label) {
        if (mLoadingTransView == null) {
            mLoadingTransView = (LoadingTransView) mViewStubTransLoading.inflate().findViewById(R.id.view_trans_loading);
        }
        mLoadingTransView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The label is cleared whenever the view is hidden, so it never lingers on the hidden
        // view.
        mLoadingTransView.setMessage(visible ? label : "");
        mLoadingTransView.loading(visible);
    }

    /**
     * 显示网络异常占位视图
     */
    @Override
    public void showNetWorkErrView(boolean visible) {
        // The retry listener is attached once, at inflation, and is kept for every later show.
        if (mNetErrorView == null) {
            mNetErrorView = mViewStubError.inflate().findViewById(R.id.view_net_error);
            mNetErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early while the network is unavailable, leaving the error view
                    // visible.
                    if (!NetworkUtils.checkNetworkToast(BaseActivity.this)) return;
                    // Hides the error view first, then reruns initData, so initData must tolerate
                    // being called more than once.
                    showNetWorkErrView(false);
                    initData();
                }
            });
        }
        mNetErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 吐丝
     */
    @Override
    public void showToast(String message) {
        XgjToast.showToast(this, message);
    }

    @Override
    public Context getContext() {
        return BaseActivity.this;
    }

    @TargetApi(23)
    public void setDarkMode(boolean isDark) {
        // Dark mode switches the status bar to StatusBarUtil's dark mode, replacing the light mode
        // set in onCreate.
        if (isDark) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
    }

    public void requestPermission(String... permissions) {
        // The grant result is ignored; use the RequestPermissionData overload to react to it.
        rxPermissions.request(permissions).subscribe(granted -> {});
    }

    /**
     * 申请权限
     * @param data permissionCallback 不为空时，会逐一判断结果
     */
    public void requestPermission(final RequestPermissionData data) {
        // The single granted flag from the request is passed to the callback when one is set;
        // without a callback, the result is dropped.
        rxPermissions.request(data.getRequestPermissions()).subscribe(granted -> {
            if (data != null && data.getPermissionCallback() != null) {
                data.getPermissionCallback().onPermissionGranted(granted);
            }
        });
    }

    /**
     * Shared by all four media entry points, so only one media request is pending at a time; a
     * second call while one is pending returns the same subject.
     */
    PublishSubject<MediaObservable> mediaObservable;
    /**
     * File the camera is told to write to; onActivityResult reads it for request code 50006.
     */
    private String takePhotoPath;
    /**
     * Returns the subject before any result exists; callers subscribe at once and later receive
     * one MediaObservable from onActivityResult or from a dialog. A denied permission emits (true,
     * null) and completes; cancelling the dialog emits (false, null) through
     * showPermissionsDialog.
     */
    public Observable<MediaObservable> takePhoto(String authority) {
        if (mediaObservable == null) mediaObservable = PublishSubject.create();
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startTakePhoto(authority);
        } else {
            showPermissionsDialog("【" + getAppName() + "】" + "将申请获取相机使用权限和文件存储权限，用以拍照并保存到相册，是否允许" + "【" +
                    getAppName() + "】" + "申请获取相机使用权限和文件存储权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission(new RequestPermissionData.Builder().addRequestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionCallback(isGranted -> {
                        if (isGranted) {
                            startTakePhoto(authority);
                        } else {
                            mediaObservable.onNext(new MediaObservable(true, null));
                            mediaObservable.onComplete();
                            mediaObservable = null;
                        }
                    }).build());
                }
            });
        }
        return mediaObservable;
    }

    /**
     * Nothing is launched when no activity can handle the capture intent.
     */
    final void startTakePhoto(String authority) {
        Intent getAlbum = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getAlbum.resolveActivity(getPackageManager()) != null) {
            // The millisecond timestamp makes each capture file name unique within temporary
            // storage.
            takePhotoPath = StorageUtil.getWritePath("photo_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_TEMP);
            File photoFile = new File(takePhotoPath);
            Uri photoURI;
            // From N onward, a content URI from FileProvider is needed because file URIs shared
            // with another app are rejected; the authority must match a declared provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(this, authority, photoFile);
            } else {
                photoURI = Uri.fromFile(photoFile);
            }
            getAlbum.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Request 50006 has its own branch in onActivityResult, which reports takePhotoPath
            // instead of reading the returned intent.
            startActivityForResult(getAlbum, 50006);
        }
    }

    /**
     * Camera permission is needed here too, because the Matisse picker below enables in-picker
     * capture.
     */
    public Observable<MediaObservable> choosePhoto(String authority, int maxSize, boolean isOriginal) {
        if (mediaObservable == null) mediaObservable = PublishSubject.create();
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            choosePhotoForMatisse(authority, maxSize, isOriginal);
        } else {
            showPermissionsDialog("【" + getAppName() + "】" + "将申请获取相机使用权限和文件访问权限，用以拍照和选择图片" +
                    "，是否允许" + "【" + getAppName() + "】" + "申请获取相机使用权限和文件访问权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission(new RequestPermissionData.Builder().addRequestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionCallback(isGranted -> {
                        if (isGranted) {
                            choosePhotoForMatisse(authority, maxSize, isOriginal);
                        } else {
                            mediaObservable.onNext(new MediaObservable(true, null));
                            mediaObservable.onComplete();
                            mediaObservable = null;
                        }
                    }).build());
                }
            });
        }
        return mediaObservable;
    }

    /**
     * Multi-selection up to maxSize images, with capture through the given FileProvider authority;
     * result 50001 is answered with the picked paths and the original-image flag.
     */
    final void choosePhotoForMatisse(String authority, int maxSize, boolean isOriginal) {
        Matisse.from(BaseActivity.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, authority))
                .maxSelectable(maxSize).theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .originalEnable(isOriginal)
                .imageEdit(true)
                .forResult(50001);
    }

    /**
     * Kept in fields because the crop size is needed later, in onActivityResult, after the picker
     * returns.
     */
    private int cropWidth, cropHeight;
    public Observable<MediaObservable> chooseAndCropPhoto(String authority, boolean isOriginal, int width, int height) {
        // A zero dimension falls back to 100: width 0 and height 300 give a 100 by 300 maximum
        // crop size.
        cropWidth = width == 0 ? 100 : width; cropHeight = height == 0 ? 100 : height;
        if (mediaObservable == null) mediaObservable = PublishSubject.create();
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseAndCropPhotoForMatisse(authority, isOriginal, width, height);
        } else {
            // Uses TipYesOrNoDialog instead of showPermissionsDialog; its cancel listener below
            // emits (false, null) the same way.
            final TipYesOrNoDialog dialog = new TipYesOrNoDialog(BaseActivity.this, "【" + getAppName() + "】" + "将申请获取相机" +
                    "使用权限和文件访问权限，用以向您提供在应用内正常拍摄照片和视频，使用查看和选择图片视频以及文件的能力，是否允许" + "【" + getAppName() + "】" + "申请获取相机使用权限和文件访问权限?",
                    "RequestPermission");
            dialog.setTipListener(new TipYesOrNoDialog.TipListener() {
                @Override
                public void clickOK(Object baseObj) {
                    // The dialog is dismissed before the system permission prompt opens.
                    dialog.dismiss();
                    requestPermission(new RequestPermissionData.Builder().addRequestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionCallback(isGranted -> {
                        if (isGranted) {
                            chooseAndCropPhotoForMatisse(authority, isOriginal, width, height);
                        } else {
                            // A denied request emits (true, null) and completes, matching the
                            // other entry points.
                            mediaObservable.onNext(new MediaObservable(true, null));
                            mediaObservable.onComplete();
                            mediaObservable = null;
                        }
                    }).build());
                }
            });
            dialog.setTipCancelListener(new TipYesOrNoDialog.TipCancelListener() {
                @Override
                public void clickCancel(Object baseObj) {
                    mediaObservable.onNext(new MediaObservable(false, null));
                    mediaObservable.onComplete();
                    mediaObservable = null;
                }
            });
        }
        return mediaObservable;
    }

    /**
     * Exactly one image may be picked, because result 50002 hands only the first Uri to UCrop.
     */
    final void chooseAndCropPhotoForMatisse(String authority, boolean isOriginal, int width, int height) {
        Matisse.from(BaseActivity.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, authority))
                .maxSelectable(1).theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .originalEnable(isOriginal)
                .forResult(50002);
    }

    /**
     * Video picking asks only for storage permissions, since capture is disabled in the picker.
     */
    public Observable<MediaObservable> chooseVideo(long maxSize, String authority, int maxCount) {
        if (mediaObservable == null) mediaObservable = PublishSubject.create();
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            chooseVideoForMatisse(maxSize, authority, maxCount);
        } else {
            showPermissionsDialog("【" + getAppName() + "】" + "将申请获取文件访问权限，用以访问并选择视频" +
                    "，是否允许" + "【" + getAppName() + "】" + "申请获取文件访问权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission(new RequestPermissionData.Builder().addRequestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setPermissionCallback(isGranted -> {
                                if (isGranted) {
                                    chooseVideoForMatisse(maxSize, authority, maxCount);
                                } else {
                                    mediaObservable.onNext(new MediaObservable(true, null));
                                    mediaObservable.onComplete();
                                    mediaObservable = null;
                                }
                            }).build());
                }
            });
        }
        return mediaObservable;
    }

    final void chooseVideoForMatisse(long maxSize, String authority, int maxCount) {
        // Single-selection video picker filtered by VideoFilter with maxSize; result 50003 is
        // answered like 50001.
        Matisse.from(BaseActivity.this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .addFilter(new VideoFilter(maxSize))
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, authority))
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .originalEnable(false)
                .forResult(50003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // With no pending media request, the result goes to super; while one is pending, every
        // result is handled here and super is not called.
        if (mediaObservable != null) {
            // This branch takes successful picker and crop results only; the camera's 50006 is
            // excluded because its result is read from takePhotoPath.
            if (data != null && resultCode == RESULT_OK && requestCode != 50006) {
                // 50002 emits nothing yet: the first picked Uri goes to UCrop, and the subject
                // stays pending until UCrop's result comes back here as REQUEST_CROP.
                if (requestCode == 50002) {
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.dracula_primary));
                    options.setStatusBarColor(getResources().getColor(R.color.dracula_primary_dark));
                    options.setToolbarWidgetColor(getResources().getColor(R.color.white));
                    List<Uri> uriList = Matisse.obtainResult(data);
                    //处理回调
                    Uri destinationUri = Uri.fromFile(new File(StorageUtil.getDirectoryByDirType(StorageType.TYPE_TEMP), "xgj_temp_crop_" + System.currentTimeMillis() + ".jpg"));
                    // A 16:16 ratio forces a square crop, scaled down to at most cropWidth by
                    // cropHeight.
                    UCrop.of(uriList.get(0), destinationUri)
                            .withAspectRatio(16, 16)
                            .withMaxResultSize(cropWidth, cropHeight)
                            .withOptions(options)
                            .start(this);
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    // The crop output Uri is converted to a file path and emitted as a one-item
                    // list with the original flag set to false.
                    String fileUrl = FileUtil.getFilePathFromUri(UCrop.getOutput(data), this);
                    List<String> list = new ArrayList<>(1);
                    list.add(fileUrl);
                    mediaObservable.onNext(new MediaObservable(false, list));
                    // Clearing the field makes the next entry point create a fresh subject.
                    mediaObservable = null;
                } else if (requestCode == 50001) {
                    // The picker reports whether the user chose original-quality images, and that
                    // flag goes out with the paths.
                    boolean isOriginal = Matisse.obtainOriginalState(data);
                    List<String> list = Matisse.obtainPathResult(data);
                    mediaObservable.onNext(new MediaObservable(isOriginal, list));
                    mediaObservable = null;
                } else if (requestCode == 50003) {
                    boolean isOriginal  = Matisse.obtainOriginalState(data);
                    List<String> list = Matisse.obtainPathResult(data);
                    mediaObservable.onNext(new MediaObservable(isOriginal, list));
                    mediaObservable = null;
                }
            } else if (requestCode == 50006) {
                // A camera result counts as success only when it is RESULT_OK and a capture path
                // was recorded; otherwise (true, null) is emitted and the subject completes.
                if (resultCode == RESULT_OK) {
                    if (takePhotoPath != null) {
                        List<String> list = new ArrayList<>(1); list.add(takePhotoPath);
                        mediaObservable.onNext(new MediaObservable(false, list));
                        mediaObservable = null;
                    } else {
                        mediaObservable.onNext(new MediaObservable(true, null));
                        mediaObservable.onComplete();
                        mediaObservable = null;
                    }
                } else {
                    mediaObservable.onNext(new MediaObservable(true, null));
                    mediaObservable.onComplete();
                    mediaObservable = null;
                }
            } else {
                // Any other outcome, such as a cancelled picker or crop or a null data intent,
                // emits (false, null) and completes; a cancelled camera emits (true, null)
                // instead.
                mediaObservable.onNext(new MediaObservable(false, null));
                mediaObservable.onComplete();
                mediaObservable = null;
                if (data != null) {
                    final Throwable error = (Throwable) data.getParcelableExtra(UCrop.EXTRA_ERROR);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * EditText点击外部区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN and before dispatch; the event is still dispatched
        // normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                // The focused EditText is given focus again, and the keyboard is hidden only if it
                // still holds focus after the delay; a tap on another input field therefore keeps
                // the keyboard open.
                showKeyboardDelayed(view, false);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Non-EditText or null focus never triggers hiding.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds test is strict: an EditText at (40, 200) sized 300 by 50 hides the
            // keyboard for a touch at (20, 210) but not at (100, 220); a touch exactly on an edge
            // counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 显示/隐藏键盘
     *
     * @param show true代表显示键盘，否则隐藏
     */
    public void showKeyboard(boolean show) {
        // Showing with nothing focused forces a toggle; hiding needs a focused view for its window
        // token, so hiding with no focus does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            if (getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMethodManager.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void showKeyboardDelayed(final View viewToFocus, final boolean show) {
        if (viewToFocus != null) {
            viewToFocus.requestFocus();
        }
        // The delay is the double-tap timeout, which gives a tap time to move focus before the
        // focus check runs.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewToFocus == null || viewToFocus.isFocused()) {
                    showKeyboard(show);
                }
            }
        }, ViewConfiguration.getDoubleTapTimeout());
    }

    /**
     * Lazily creates the static main-looper Handler on first use and returns it to every instance.
     */
    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    /**
     * @return int layout res
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * toolbar是否可用
     */
    public boolean enableToolbar() {
        // Override to return false to use the base layout without a toolbar; the status bar then
        // goes transparent.
        return true;
    }

    /**
     * 屏蔽百度统计
     */
    public boolean disableStatService() {
        // Defaults to true, which skips the StatService calls in onPause and onResume; override to
        // return false to enable them.
        return true;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }

    @Override
    protected void onPause() {
        // The pause call goes before super and the resume call after super, so the two stay paired
        // around the activity's lifecycle.
        if (!disableStatService()) StatService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!disableStatService()) StatService.onResume(this);
    }

    public String getAppName() {
        // Fallback label used when the package lookup throws.
        String appName = "示例应用";
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            appName = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * A new dialog is built on each call. The positive button runs the caller's listener; the
     * negative button emits (false, null) to any pending media subject, completes it and clears
     * the field.
     */
    public void showPermissionsDialog(String content, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setPositiveButton("确认",onClickListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mediaObservable != null) {
                    mediaObservable.onNext(new MediaObservable(false, null));
                    mediaObservable.onComplete();
                    mediaObservable = null;
                }
            }
        });
        AlertDialog dialog1 =  builder.create();
        dialog1.show();
    }
}
