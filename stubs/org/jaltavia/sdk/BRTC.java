/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): the public entry.
 * sharedInstance(context) creates the process-wide engine once: the first-commit VloudRTC
 * (VloudRTC.createVloudRTC) over the in-memory Vloud client. enterRoom/exitRoom/setListener and the
 * local capture / remote view calls are the ones the live core makes; the adapter (ABRTC) maps
 * enterRoom/exitRoom onto joinRoom/leaveRoom. */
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

    /** 开启本地音频采集 */
    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);

    public abstract void stopLocalAudio();

    /** 开启本地摄像头预览，画面绘制到 localVideoView（BRTCAdaptCanvas） */
    public abstract void startLocalPreview(boolean front, BRTCVideoView localVideoView);

    public abstract void stopLocalPreview();

    /** 显示远端用户的画面（streamType 为 BRTCDef.BRTCVideoStreamType 的值） */
    public abstract void startRemoteView(String userId, int streamType, BRTCVideoView renderView);

    public abstract void stopRemoteView(String userId, int streamType);
}
