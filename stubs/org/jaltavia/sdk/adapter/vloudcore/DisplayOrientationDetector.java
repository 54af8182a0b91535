/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): tells
 * its listener the display rotation (as a BRTCVideoRotation) whenever it changes: on device
 * orientation events while enabled, and on checkOrientation(). */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.view.OrientationEventListener;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.utils.Utils;

class DisplayOrientationDetector {

    interface Listener {
        void onDisplayOrientationChanged(BRTCDef.BRTCVideoRotation rotation);
    }

    private final Context context;
    private final OrientationEventListener orientationEventListener;
    private volatile Listener listener;
    private BRTCDef.BRTCVideoRotation lastRotation;

    DisplayOrientationDetector(Context context) {
        this.context = context;
        this.orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) checkOrientation();
            }
        };
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void enable() {
        if (orientationEventListener.canDetectOrientation()) orientationEventListener.enable();
    }

    void disable() {
        orientationEventListener.disable();
    }

    void checkOrientation() {
        BRTCDef.BRTCVideoRotation current = BRTCDef.BRTCVideoRotation.values()[Utils.getDisplayRotation(context) & 3];
        if (current == lastRotation) return;
        lastRotation = current;
        Listener l = listener;
        if (l != null) l.onDisplayOrientationChanged(current);
    }
}
