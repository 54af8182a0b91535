/*
 * Browser activity that hands loading, history, result handling and lifecycle work to an
 * XgjWebViewHelper built in initView. Intent extras set orientation and toolbar visibility before
 * super.onCreate, and supply the address and optional post body in initData. ViewModel events set
 * the title and toolbar menu, or trigger back, close and cache clearing. Back presses and activity
 * results go to the helper first and reach the base class only when the helper does not consume
 * them. Resume, pause and destroy are forwarded with null checks, since the helper exists only
 * after initView.
 */
package com.daldalio.xgjframe.frame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityBrowserBinding;
import com.daldalio.xgjframe.webkit.XgjWebViewHelper;
import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;

/**
 * 网页界面：打开H5_URL（经ServerHost），IS_POST时以POST_DATA提交；
 * H5_LANDSCAPE_FULL_SCREEN时横屏全屏、不显示标题栏。
 * 标题取自页面（页面也可经JS设置），返回键与标题栏返回先在网页中后退，没有上一页时关闭。
 */
public class XgjWebActivity extends XgjMvvmActivity<ActivityBrowserBinding, XgjWebViewModel> {

    /**
     * Extra keys read from the launching Intent; callers put their values under these names.
     */
    public static final String H5_URL = "H5_URL";
    public static final String H5_LANDSCAPE_FULL_SCREEN = "H5_LANDSCAPE_FULL_SCREEN";
    public static final String IS_POST = "IS_POST";
    public static final String POST_DATA = "POST_DATA";

    private XgjWebViewHelper webViewHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation and window flags are applied before super.onCreate, so the first layout is
        // already landscape and without a status bar.
        if (isLandscapeFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    private boolean isLandscapeFullScreen() {
        return getIntent().getBooleanExtra(H5_LANDSCAPE_FULL_SCREEN, false);
    }

    @Override
    public boolean enableToolbar() {
        // Read from the intent on each call, so toolbar visibility always follows the launch
        // extras.
        return !isLandscapeFullScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public int getBindingVariable() {
        return BR.xgjWebViewModel;
    }

    @Override
    public XgjWebViewModel getViewModel() {
        return provideViewModel(XgjWebViewModel.class);
    }

    @Override
    public void initView() {
        webViewHelper = new XgjWebViewHelper(this, mViewDataBinding, mViewModel);
        // The activity serves as the lifecycle owner, and its setTitle receives the titles the
        // helper reports.
        webViewHelper.init(this, this::setTitle);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // IS_POST defaults to false, and POST_DATA is null when absent.
        webViewHelper.loadUrl(intent.getStringExtra(H5_URL), intent.getBooleanExtra(IS_POST, false), intent.getStringExtra(POST_DATA));
    }

    @Override
    public void initViewObservable() {
        mViewModel.getAppTitleEvent().observe(this, this::setTitle);
        // Each update rebuilds from the current toolbar state's builder, so the title and other
        // settings already shown are kept.
        mViewModel.getRightBarEvent().observe(this, rightBarInfo -> setToolbarState(getToolbarBuilder()
                .setShowMenu(true)
                .setMenuTxt(rightBarInfo.getBarTxt())
                .setOnRightBarClickListener(() -> mViewModel.onRightBarClick(rightBarInfo))
                .build()));
        mViewModel.getOptionMenuEvent().observe(this, request -> setToolbarState(getToolbarBuilder()
                .setShowMenu(true)
                .setMenuImg(R.drawable.ic_menu_more)
                .setOnMenuClickListener(() -> webViewHelper.showOptionMenu(request))
                .build()));
        // GO_BACK goes through onBackPressed, so it steps back through page history before
        // closing; CLOSE_WINDOW finishes at once.
        mViewModel.getOperationEvent().observe(this, operation -> {
            switch (operation) {
                case GO_BACK:
                    onBackPressed();
                    break;
                case CLOSE_WINDOW:
                    finish();
                    break;
                case CLEAR_CACHE:
                    webViewHelper.clearCache();
                    break;
                default:
                    break;
            }
        });
    }

    private ToolbarState.Builder getToolbarBuilder() {
        // With no toolbar state yet, a fresh builder is used, so the first event starts from
        // default settings.
        return toolbarState != null ? toolbarState.getBuilder() : new ToolbarState.Builder();
    }

    @Override
    public void onBackPressed() {
        // When goBack reports it handled the press, the activity stays open; otherwise the normal
        // back handling runs.
        if (webViewHelper != null && webViewHelper.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results the helper accepts stop here; all others reach the base class.
        if (webViewHelper != null && webViewHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webViewHelper != null) {
            // The helper resumes after the activity and pauses before it, in the same order as the
            // activity's own calls.
            webViewHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (webViewHelper != null) {
            webViewHelper.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webViewHelper != null) {
            // Destroyed before super.onDestroy, while the activity is still intact.
            webViewHelper.destroy();
        }
        super.onDestroy();
    }
}
