/*
 * Base Fragment that builds a fixed root layout around the subclass's content. onCreateView
 * inflates one of two root layouts depending on enableToolbar, inflates the toolbar stub and adds
 * the content view into the central FrameLayout; onViewCreated then runs initView, initListener
 * and initData in that order. The loading, no-data and network-error placeholders are ViewStubs
 * that are inflated only when first shown. When the host is a BaseActivity it is kept in
 * mActivity, told about attach and detach, and used for the default back action.
 */
package com.daldalio.xgjframe.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daldalio.common.mvvm.widget.NetErrorView;
import com.daldalio.common.mvvm.widget.NoDataView;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.util.NetworkUtils;
import com.daldalio.xgjframe.view.LoadingInitView;
import com.daldalio.xgjframe.view.LoadingTransView;

/**
 * Fragment基类，同BaseActivity一样：根布局带可选的Toolbar和加载中、透明加载、无数据、网络错误占位视图，
 * 内容布局填充到中间，提供initXXX()方法由子类实现。
 * 宿主Activity须继承BaseActivity（mActivity）。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Fragment挂载/移除时通知宿主Activity
     */
    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    /**
     * Null unless the host is a BaseActivity; the code that uses it checks for null first.
     */
    protected BaseActivity mActivity;

    //------------------ 通用布局 ------------------
    private ViewStub mViewStubInitLoading, mViewStubTransLoading, mViewStubError, mViewStubNoData;
    //------------------ 通用组件 ------------------
    protected LoadingInitView mLoadingInitView;
    /**
     * The four placeholder views stay null until their show method first inflates the matching
     * stub, and they are reset to null each time the view is recreated.
     */
    protected LoadingTransView mLoadingTransView;
    protected NetErrorView mNetErrorView;
    protected NoDataView mNoDataView;

    private Toolbar mToolbar;
    private ImageView toolbarBack, topLineView, toolbarIvMenu;
    private TextView toolbarTitle, toolbarSubTitle, toolbarCenterTitle, toolbarTvMenu;
    private LinearLayout toolbarLayoutMenu;
    /**
     * Last state applied by setToolbarState; it stays null when the toolbar is disabled.
     */
    protected ToolbarState toolbarState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is recorded; any other host leaves mActivity null and receives
        // no attach or detach calls.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onDetach() {
        if (mActivity != null) {
            // Called before super.onDetach() and passes this fragment's tag, which is null if the
            // fragment was added without one.
            mActivity.onFragmentDetached(getTag());
        }
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same root layouts as BaseActivity. With a toolbar the root fits the system windows,
        // so the toolbar sits below the transparent status bar.
        View root = inflater.inflate(enableToolbar() ? R.layout.activity_base_with_fit_system_windows : R.layout.activity_base, container, false);
        // The stub fields are read again on every view creation, because a ViewStub inflates only
        // once and the previous view's stubs are gone.
        mViewStubInitLoading = root.findViewById(R.id.view_stub_init_loading);
        mViewStubTransLoading = root.findViewById(R.id.view_stub_trans_loading);
        mViewStubError = root.findViewById(R.id.view_stub_net_error);
        mViewStubNoData = root.findViewById(R.id.view_stub_no_data);
        // A fragment can outlive its view, so placeholders from an earlier view are cleared;
        // otherwise the show methods would toggle views that are no longer on screen.
        mLoadingInitView = null;
        mLoadingTransView = null;
        mNetErrorView = null;
        mNoDataView = null;
        if (enableToolbar()) {
            ViewStub viewStubToolbar = root.findViewById(R.id.view_stub_toolbar);
            // The stub's layout comes from onBindToolbarLayout, and initToolbar then looks its
            // views up by id, so a replacement layout has to keep those ids.
            viewStubToolbar.setLayoutResource(onBindToolbarLayout());
            initToolbar(viewStubToolbar.inflate());
        }
        FrameLayout contentLayout = root.findViewById(R.id.view_stub_content);
        contentLayout.addView(initContentView(inflater, contentLayout));
        return root;
    }

    /**
     * 创建内容布局，子类（如XgjMvvmFragment）可改为数据绑定布局
     */
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Uses the container for layout params without attaching to it; onCreateView adds the
        // result itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView receives the whole root, including the toolbar and placeholders; listeners are
        // set before initData so they are in place when data loading starts.
        initView(view);
        initListener();
        initData();
    }

    /**
     * 内容布局
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化视图，view为Fragment的根视图
     */
    public abstract void initView(View view);

    /**
     * 初始化数据，网络错误页点击重试时会再次调用
     */
    public abstract void initData();

    public void initListener() {
    }

    /**
     * toolbar是否可用，决定根布局，需在创建视图前确定
     */
    public boolean enableToolbar() {
        // Read twice in onCreateView, so it must return the same value both times.
        return true;
    }

    public @LayoutRes
    int onBindToolbarLayout() {
        return R.layout.layout_common_toolbar;
    }

    private void initToolbar(View view) {
        mToolbar = view.findViewById(R.id.base_toolbar);
        toolbarBack = view.findViewById(R.id.toolbar_back);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarSubTitle = view.findViewById(R.id.toolbar_sub_title);
        toolbarCenterTitle = view.findViewById(R.id.toolbar_center_title);
        toolbarLayoutMenu = view.findViewById(R.id.toolbar_layout_menu);
        toolbarIvMenu = view.findViewById(R.id.toolbar_iv_menu);
        toolbarTvMenu = view.findViewById(R.id.toolbar_tv_menu);
        topLineView = view.findViewById(R.id.img_top_line);
        // Applies a state built with no options, so every toolbar view starts from a known
        // visibility.
        setToolbarState(new ToolbarState.Builder().build());
    }

    /**
     * 设置Toolbar，规则同BaseActivity.setToolbarState；状态栏由宿主Activity负责
     */
    protected void setToolbarState(ToolbarState toolbarState) {
        // Ignored when the toolbar is disabled or the view has not been created yet; the state is
        // stored only when it is applied.
        if (mToolbar == null || toolbarState == null) return;
        this.toolbarState = toolbarState;
        // The state's colors are resource ids resolved through getResources(); titleColor and
        // subTitleColor use -1 to keep the layout's color, while toolbarColor and, when menu text
        // is shown, menuTxtColor are resolved without any check.
        mToolbar.setBackgroundColor(getResources().getColor(toolbarState.getToolbarColor()));
        if (toolbarState.isShowBack()) {
            toolbarBack.setVisibility(View.VISIBLE);
            if (toolbarState.getBackImg() != 0)
                toolbarBack.setImageResource(toolbarState.getBackImg());
            // The listener reads the state passed to this call; with no custom back listener it
            // falls back to the host BaseActivity's onBackPressed, and it does nothing if there is
            // no such host.
            toolbarBack.setOnClickListener(new ProxyOnclickListener(v -> {
                if (toolbarState.getOnBackClickListener() != null) toolbarState.getOnBackClickListener().onBackClick();
                else if (mActivity != null) mActivity.onBackPressed();
            }));
        } else {
            toolbarBack.setVisibility(View.GONE);
        }
        // A left title shows toolbarTitle with an optional subtitle; otherwise only the centered
        // title shows and the subtitle view is left as it was.
        if (toolbarState.isLeftTitle()) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarCenterTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(toolbarState.getSubTitle())) {
                toolbarSubTitle.setVisibility(View.VISIBLE);
                toolbarSubTitle.setText(toolbarState.getSubTitle());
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
        // An empty title keeps whatever text the title views already have; both title views always
        // receive the same text.
        if (!TextUtils.isEmpty(toolbarState.getTitle())) {
            toolbarTitle.setText(toolbarState.getTitle());
            toolbarCenterTitle.setText(toolbarState.getTitle());
        }
        // Fragments (e.g. the contact list) size their title; 0 keeps the layout's size.
        if (toolbarState.getTitleSizeSp() > 0) {
            toolbarTitle.setTextSize(toolbarState.getTitleSizeSp());
            toolbarCenterTitle.setTextSize(toolbarState.getTitleSizeSp());
        }
        if (toolbarState.getTitleColor() != -1) {
            toolbarTitle.setTextColor(getResources().getColor(toolbarState.getTitleColor()));
            toolbarCenterTitle.setTextColor(getResources().getColor(toolbarState.getTitleColor()));
        }
        topLineView.setVisibility(toolbarState.isShowDivider() ? View.VISIBLE : View.GONE);
        if (toolbarState.isShowMenu()) {
            toolbarLayoutMenu.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(toolbarState.getMenuTxt())) {
                toolbarTvMenu.setVisibility(View.VISIBLE);
                toolbarTvMenu.setText(toolbarState.getMenuTxt());
                toolbarTvMenu.setTextColor(getResources().getColor(toolbarState.getMenuTxtColor()));
            } else {
                toolbarTvMenu.setVisibility(View.GONE);
            }
            if (toolbarState.getMenuImg() > 0) {
                toolbarIvMenu.setVisibility(View.VISIBLE);
                toolbarIvMenu.setImageResource(toolbarState.getMenuImg());
            } else {
                toolbarIvMenu.setVisibility(View.GONE);
            }
            // The icon and the text each call their own listener, and each ProxyOnclickListener
            // throttles only its own view.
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
     * 显示初始化loading
     */
    public void showInitLoadView(boolean visible) {
        if (mLoadingInitView == null) {
            // Must run after onCreateView, since the stub is assigned there; the stub is inflated
            // once and the view found by id is reused afterwards.
            mLoadingInitView = mViewStubInitLoading.inflate().findViewById(R.id.view_init_loading);
        }
        mLoadingInitView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLoadingInitView.loading(visible);
    }

    /**
     * 显示无数据占位视图
     */
    public void showNoDataView(boolean visible) {
        if (mNoDataView == null) {
            mNoDataView = mViewStubNoData.inflate().findViewById(R.id.view_no_data);
        }
        mNoDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示中间过度动画
     */
    public void showTransLoadingView(boolean visible) {
        showTransLoadingView(visible, "");
    }

    public void showTransLoadingView(boolean visible, String label) {
        if (mLoadingTransView == null) {
            mLoadingTransView = mViewStubTransLoading.inflate().findViewById(R.id.view_trans_loading);
        }
        mLoadingTransView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding clears the label, so a later show without a label does not keep the old text.
        mLoadingTransView.setMessage(visible ? label : "");
        mLoadingTransView.loading(visible);
    }

    /**
     * 显示网络异常占位视图，点击后网络可用时隐藏并重新initData
     */
    public void showNetWorkErrView(boolean visible) {
        if (mNetErrorView == null) {
            mNetErrorView = mViewStubError.inflate().findViewById(R.id.view_net_error);
            // The click listener is set once, at inflation; it retries only when
            // NetworkUtils.checkNetworkToast returns true, first hiding the error view and then
            // calling initData again.
            mNetErrorView.setOnClickListener(v -> {
                if (!NetworkUtils.checkNetworkToast(getContext())) return;
                showNetWorkErrView(false);
                initData();
            });
        }
        mNetErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showToast(String message) {
        XgjToast.showToast(getContext(), message);
    }
}
