/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): a titled
 * room window of the interactive class (liveuibase's BaseTitleWindow2) that can also be maximized or
 * minimized "in sync" (for the whole class): maximized fills the room screen, minimized shows only its
 * title bar (the min layer window_titled_min_in_sync_layer). The room screen is its IRouter. */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.base.BaseTitleWindow2;

public abstract class BaseTitledWindow extends BaseTitleWindow2 {

    protected IRouter iRouter;
    protected ImageView minIv;
    protected boolean isMinInSync;
    protected boolean isMaxInSync;
    /** 当前状态变化是否来自收到的同步指令（本地操作时为 false） */
    protected boolean isReceiveOrder;
    private ViewGroup.LayoutParams syncLayoutParams;

    public BaseTitledWindow(Context context) {
        super(context);
        iRouter = (IRouter) context;
    }

    public void hideContentMask() {
        contentMask.setVisibility(View.GONE);
    }

    public void maxInSync() {
        isMaxInSync = true;
        syncLayoutParams = fillRoomScreen();
    }

    public void resetInSync() {
        isMaxInSync = false;
        if (syncLayoutParams != null) {
            dragScaleRelativeLayout.setLayoutParams(syncLayoutParams);
        }
    }

    public void minInSync() {
        isMinInSync = true;
        rlContentContainer.setVisibility(View.GONE);
        rlFooterContainer.setVisibility(View.GONE);
    }

    public void resetMinInSync() {
        isMinInSync = false;
        rlContentContainer.setVisibility(View.VISIBLE);
        rlFooterContainer.setVisibility(View.VISIBLE);
    }
}
