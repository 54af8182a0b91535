/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): a
 * window shown inside the room screen (not an Android window): a draggable DragScaleRelativeLayout that the
 * room adds to its layout (getView()), with tap and move/scale listeners and its place as a PlayerPosition. */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.liveuibase.widgets.DragScaleRelativeLayout;

public abstract class BaseWindow {

    public interface OnSingleTapListener {
        void onSingleTap(MotionEvent event);
    }

    public interface OnWindowRepositionListener {
        void onWindowMove(int x, int y);

        void OnWindowScale(int width, int height);
    }

    protected Context context;
    protected QueryPlus $;
    protected DragScaleRelativeLayout dragScaleRelativeLayout;
    private OnSingleTapListener onSingleTapListener;
    private OnWindowRepositionListener onWindowRepositionListener;

    public BaseWindow(Context context) {
        this.context = context;
        dragScaleRelativeLayout = new DragScaleRelativeLayout(context);
        $ = QueryPlus.with(dragScaleRelativeLayout);
        dragScaleRelativeLayout.setListener(new DragScaleRelativeLayout.Listener() {
            @Override
            public void onSingleTap(MotionEvent event) {
                if (onSingleTapListener != null) onSingleTapListener.onSingleTap(event);
            }

            @Override
            public void onMoved(int x, int y) {
                if (onWindowRepositionListener != null) onWindowRepositionListener.onWindowMove(x, y);
            }
        });
    }

    public View getView() {
        return dragScaleRelativeLayout;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    public void setOnWindowRepositionListener(OnWindowRepositionListener listener) {
        this.onWindowRepositionListener = listener;
    }

    public void setCanScale(boolean canScale) {
        dragScaleRelativeLayout.setCanScale(canScale);
    }

    /** 把窗口缩放到给定大小（像素） */
    public void scaleTo(int width, int height) {
        ViewGroup.LayoutParams params = dragScaleRelativeLayout.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        dragScaleRelativeLayout.setLayoutParams(params);
        if (onWindowRepositionListener != null) onWindowRepositionListener.OnWindowScale(width, height);
    }

    public LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition position = new LPPlayerViewUpdateModel.PlayerPosition();
        position.x = (int) dragScaleRelativeLayout.getX();
        position.y = (int) dragScaleRelativeLayout.getY();
        position.width = dragScaleRelativeLayout.getWidth();
        position.height = dragScaleRelativeLayout.getHeight();
        return position;
    }

    /** 关闭窗口：从房间界面移除 */
    public void onDestroy() {
        if (dragScaleRelativeLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) dragScaleRelativeLayout.getParent()).removeView(dragScaleRelativeLayout);
        }
    }
}
