/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): a video render target.
 * A view hands the engine its current canvas (getCanvas) and can clear what was drawn. Attached
 * names are "<userId>", "<userId>_small", "<userId>_sub" or "local_<userId>"; views register under
 * their name so the engine can find a user's views when the user leaves (findByAttachedName). */
package org.jaltavia.sdk;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BRTCVideoView {

    public static final String ATTACHED_SUFFIX_VIDEO_SMALL = "_small";
    public static final String ATTACHED_SUFFIX_SUB = "_sub";

    private static final Map<String, WeakReference<BRTCVideoView>> ATTACHED = new ConcurrentHashMap<>();

    private String attachedName;

    /** 当前用于绘制的画布 */
    public abstract BRTCVideoView getCanvas();

    /** 清除画面 */
    public abstract void clearImage();

    public void setAttachedName(String attachedName) {
        if (this.attachedName != null) ATTACHED.remove(this.attachedName);
        this.attachedName = attachedName;
        if (attachedName != null) ATTACHED.put(attachedName, new WeakReference<>(this));
    }

    public String getAttachedName() {
        return attachedName;
    }

    public static BRTCVideoView findByAttachedName(String attachedName) {
        WeakReference<BRTCVideoView> ref = attachedName == null ? null : ATTACHED.get(attachedName);
        return ref == null ? null : ref.get();
    }
}
