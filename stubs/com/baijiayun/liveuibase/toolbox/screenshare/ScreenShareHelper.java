/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * the user's screen share: start/stop change the state the listener hears; requestStop asks the listener
 * to confirm stopping (it then calls stopScreenCapture). */
package com.baijiayun.liveuibase.toolbox.screenshare;

import com.baijiayun.livecore.context.LPConstants;

public class ScreenShareHelper {

    public interface ScreenShareListener {
        void onScreenShareState(LPConstants.LPScreenShareState state);

        void onScreenShareStop();
    }

    private final ScreenShareListener listener;
    private boolean sharing;

    public ScreenShareHelper(ScreenShareListener listener) {
        this.listener = listener;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void startScreenCapture() {
        sharing = true;
        listener.onScreenShareState(LPConstants.LPScreenShareState.START);
    }

    public void requestStop() {
        if (sharing) listener.onScreenShareStop();
    }

    public void stopScreenCapture() {
        if (!sharing) return;
        sharing = false;
        listener.onScreenShareState(LPConstants.LPScreenShareState.STOP);
    }
}
