/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * root of a room window. It can be dragged inside its parent and reports single taps and moves; dragging
 * and scaling can be switched off. */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DragScaleRelativeLayout extends RelativeLayout {

    public interface Listener {
        void onSingleTap(MotionEvent event);

        void onMoved(int x, int y);
    }

    private final GestureDetector gestureDetector;
    private Listener listener;
    private boolean canDrag = true;
    private boolean canScale = true;
    private boolean dragging;

    public DragScaleRelativeLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!canDrag) return false;
                dragging = true;
                setX(getX() - distanceX);
                setY(getY() - distanceY);
                return true;
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCanScaleOrDrag(boolean can) {
        canDrag = can;
        canScale = can;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public boolean isCanScale() {
        return canScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (listener != null) listener.onMoved((int) getX(), (int) getY());
        }
        return handled || super.onTouchEvent(event);
    }
}
