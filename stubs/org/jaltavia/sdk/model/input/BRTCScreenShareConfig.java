/* Stand-in for the BRTC SDK (org.jaltavia.sdk.model.input, not served by any registry): screen
 * share options: the floating view shown over other apps while sharing (null: none). */
package org.jaltavia.sdk.model.input;

import android.view.View;

public class BRTCScreenShareConfig {
    public View floatingView;
}
