/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): the public entry.
 * sharedInstance(context) creates the process-wide engine once: the first-commit VloudRTC
 * (VloudRTC.createVloudRTC) over the in-memory Vloud client. enterRoom/exitRoom/setListener are the
 * calls the app side makes; the adapter (ABRTC) maps them onto joinRoom/leaveRoom. */
package org.jaltavia.sdk;

import android.app.Application;
import android.content.Context;

import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.utils.Utils;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC;

public abstract class BRTC {

    private static BRTC sInstance;

    public static synchronized BRTC sharedInstance(Context context) {
        if (sInstance == null) {
            BRTCInternalParams params = new BRTCInternalParams();
            params.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (params.context instanceof Application) Utils.init((Application) params.context);
            sInstance = VloudRTC.createVloudRTC(params);
        }
        return sInstance;
    }

    /** 设置事件回调；回调在主线程上执行 */
    public abstract void setListener(BRTCListener listener);

    /** 进入房间，结果由 BRTCListener.onEnterRoom 回调 */
    public abstract void enterRoom(BRTCDef.BRTCParams params);

    /** 离开房间，完成后回调 BRTCListener.onExitRoom */
    public abstract void exitRoom();
}
