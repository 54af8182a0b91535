/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the view a mixed
 * stream is rendered into: a FrameLayout holding one SurfaceView. */
package com.baijiayun.blive.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class BLiveView extends FrameLayout {

    private final SurfaceView surfaceView;

    public BLiveView(Context context) {
        this(context, null);
    }

    public BLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }
}
