/*
 * Runs the same browser layout and XgjWebViewHelper inside a fragment, with the helper tied to the
 * view: created in initView, then destroyed and cleared in onDestroyView. The address comes from
 * setUrl if one was given, otherwise from the H5_URL argument, and initData loads it. A setUrl
 * call while a helper exists loads at once. ViewModel events adjust a toolbar that never shows a
 * back button, and page requests to go back or close act within the web history instead of leaving
 * the host.
 */
package com.daldalio.xgjframe.frame;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityBrowserBinding;
import com.daldalio.xgjframe.webkit.XgjWebViewHelper;
import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;

/**
 * 网页页签（主界面中的网校、成长等）：参数H5_URL为初始地址，setUrl可随时换页（视图未创建时在创建后加载）。
 * 标题栏显示页面标题，不带返回；页面请求关闭时回到本页签的第一个页面。
 * 宿主Activity须把onActivityResult转给本Fragment（页面的文件选择以宿主的请求码发起）。
 */
public class XgjWebFragment extends XgjMvvmFragment<ActivityBrowserBinding, XgjWebViewModel> {

    private String url;
    private XgjWebViewHelper webViewHelper;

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
        // Scoped to this fragment, so the ViewModel outlives view recreation but not the fragment.
        return ViewModelProviders.of(this).get(XgjWebViewModel.class);
    }

    @Override
    public void initView(View view) {
        // The toolbar state is set before the helper exists, so later title updates build on a
        // state with no back button.
        setToolbarState(new ToolbarState.Builder().setShowBack(false).build());
        webViewHelper = new XgjWebViewHelper(mActivity, mViewDataBinding, mViewModel);
        // Uses the view lifecycle, in step with the helper being destroyed in onDestroyView.
        webViewHelper.init(getViewLifecycleOwner(), this::setTitle);
    }

    @Override
    public void initData() {
        // An address already set through setUrl wins over the argument; with neither, loadUrl
        // receives null.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(XgjWebActivity.H5_URL);
        }
        webViewHelper.loadUrl(url, false, null);
    }

    /**
     * 加载新的地址
     */
    public void setUrl(String url) {
        this.url = url;
        // Before initView or after onDestroyView the address is only stored, and initData loads it
        // once the view is created again.
        if (webViewHelper != null) {
            webViewHelper.loadUrl(url, false, null);
        }
    }

    private void setTitle(CharSequence title) {
        setToolbarState(getToolbarBuilder().setTitle(title).build());
    }

    private ToolbarState.Builder getToolbarBuilder() {
        // The fallback also turns off back, matching the state set in initView.
        return toolbarState != null ? toolbarState.getBuilder() : new ToolbarState.Builder().setShowBack(false);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getAppTitleEvent().observe(getViewLifecycleOwner(), this::setTitle);
        mViewModel.getRightBarEvent().observe(getViewLifecycleOwner(), rightBarInfo -> setToolbarState(getToolbarBuilder()
                .setShowMenu(true)
                .setMenuTxt(rightBarInfo.getBarTxt())
                .setOnRightBarClickListener(() -> mViewModel.onRightBarClick(rightBarInfo))
                .build()));
        mViewModel.getOptionMenuEvent().observe(getViewLifecycleOwner(), request -> setToolbarState(getToolbarBuilder()
                .setShowMenu(true)
                .setMenuImg(R.drawable.ic_menu_more)
                .setOnMenuClickListener(() -> webViewHelper.showOptionMenu(request))
                .build()));
        mViewModel.getOperationEvent().observe(getViewLifecycleOwner(), operation -> {
            switch (operation) {
                case GO_BACK:
                    // The result of goBack is ignored, so on the first page nothing further
                    // happens and the host stays.
                    webViewHelper.goBack();
                    break;
                case CLOSE_WINDOW:
                    webViewHelper.goBackToFirst();
                    break;
                case CLEAR_CACHE:
                    webViewHelper.clearCache();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (webViewHelper != null && webViewHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewHelper != null) {
            webViewHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webViewHelper != null) {
            webViewHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Nulled so setUrl and the lifecycle callbacks skip it until initView creates a new one.
        if (webViewHelper != null) {
            webViewHelper.destroy();
            webViewHelper = null;
        }
        super.onDestroyView();
    }
}
