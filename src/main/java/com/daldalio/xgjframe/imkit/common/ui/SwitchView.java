/*
 * Draws a two-state switch: a rounded track with a white round knob, blue when on and light grey
 * when off. A click flips the state through setOpened, then calls toggleToOn or toggleToOff for
 * the new state. Calling setOpened directly only repaints, so restoring state from data never
 * reaches the listener. The default size is 48x28dp unless the parent's measure spec decides
 * otherwise.
 */
package com.daldalio.xgjframe.imkit.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 开关控件。点击切换状态并通知监听者；setOpened 只改状态不通知
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = 0xFF24ADFE;
    private static final int COLOR_OFF = 0xFFE4E4E4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // setOpened runs first, so opened already holds the new value when the listener is called
        // or reads isOpened.
        setOnClickListener(v -> {
            setOpened(!opened);
            if (listener != null) {
                if (opened) {
                    listener.toggleToOn(this);
                } else {
                    listener.toggleToOff(this);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Setting the current value again does nothing and skips the redraw.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default under UNSPECIFIED, caps it under AT_MOST and takes the
        // given size under EXACTLY.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        // A corner radius of half the height turns both track ends into half circles.
        float radius = height / 2;
        rect.set(0, 0, width, height);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 圆形滑块，打开时在右侧
        float inset = height * 0.08f;
        // The knob's centre sits one radius in from the left or right edge. Its radius is cut by
        // 8% of the height: on a 28px switch it is 14 - 2.24 = 11.76px, leaving about a 2px ring
        // of track around it.
        float cx = opened ? width - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
