/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): a
 * room window with a title bar (title, max-full, max-sync and close buttons), a content area (with a mask
 * over it) and a footer. Subclasses fill the areas in onCreateTopView / onCreateContentView /
 * onCreateFooterView. The room screen it is shown in is its RouterListener. */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.liveuibase.R;

public abstract class BaseTitleWindow2 extends BaseWindow {

    /** 窗口变化的监听（由各窗口扩展） */
    public interface WindowChangeListener {
    }

    protected RouterListener routerListener;
    protected WindowChangeListener windowChangeListener;
    protected boolean isMaxInFull;
    protected ViewGroup rlTitleContainer;
    protected ViewGroup rlContentContainer;
    protected ViewGroup rlFooterContainer;
    protected View contentMask;
    protected View ivClose;
    protected View ivMaxFull;
    protected View ivMaxSync;
    private ViewGroup.LayoutParams normalLayoutParams;

    public BaseTitleWindow2(Context context) {
        super(context);
        routerListener = (RouterListener) context;
        LayoutInflater.from(context).inflate(R.layout.bjy_base_window_titled, dragScaleRelativeLayout);
        rlTitleContainer = $.id(R.id.window_titled_title_container).view();
        rlContentContainer = $.id(R.id.window_titled_content_container).view();
        rlFooterContainer = $.id(R.id.window_titled_footer_container).view();
        contentMask = $.id(R.id.window_titled_content_mask).view();
        onCreateTopView(context);
        onCreateContentView(context);
        onCreateFooterView(context);
        ivClose = $.id(R.id.window_titled_close).view();
        ivMaxFull = $.id(R.id.window_titled_max_full).view();
        ivMaxSync = $.id(R.id.window_titled_max_sync).view();
        initTopTitleView();
    }

    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_base_window_title_bar, rlTitleContainer);
    }

    protected abstract void onCreateContentView(Context context);

    protected void onCreateFooterView(Context context) {
    }

    /** 标题栏按钮：最大化铺满房间界面 / 还原 */
    protected void initTopTitleView() {
        ivMaxFull.setOnClickListener(v -> maxInFull(!isMaxInFull));
    }

    protected void maxInFull(boolean full) {
        isMaxInFull = full;
        if (full) {
            normalLayoutParams = fillRoomScreen();
        } else if (normalLayoutParams != null) {
            dragScaleRelativeLayout.setLayoutParams(normalLayoutParams);
        }
    }

    /** 铺满房间界面（移到左上角、宽高 MATCH_PARENT），返回原来的布局参数 */
    protected ViewGroup.LayoutParams fillRoomScreen() {
        ViewGroup.LayoutParams old = dragScaleRelativeLayout.getLayoutParams();
        dragScaleRelativeLayout.setX(0);
        dragScaleRelativeLayout.setY(0);
        dragScaleRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return old;
    }

    public void title(String title) {
        TextView titleView = $.id(R.id.window_titled_title).view();
        if (titleView != null) titleView.setText(title);
    }

    public void showClose(boolean show) {
        ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected boolean hasTeacherOrAssistantAuth() {
        return routerListener.getLiveRoom().isTeacherOrAssistant();
    }

    /** 窗口 id（房间内同步窗口位置用） */
    public String getId() {
        return getClass().getSimpleName();
    }
}
