/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): setConfig
 * keeps the SDK setting, launch enters a classroom with it (a launch before setConfig fails with
 * IllegalStateException). For now no classroom screen exists here: the launch data is recorded in the
 * log; the classroom that reports to the callback comes later. */
package io.agora.edu.launch;

import android.content.Context;
import android.util.Log;

public class AgoraEduSDK {

    private static final String TAG = "AgoraEduSDK";

    private static AgoraEduSDKConfig sConfig;

    public static void setConfig(AgoraEduSDKConfig config) {
        sConfig = config;
    }

    public static void launch(Context context, AgoraEduLaunchConfig config, AgoraEduLaunchCallback callback) {
        if (sConfig == null) {
            throw new IllegalStateException("AgoraEduSDK.setConfig must be called before launch");
        }
        Log.i(TAG, "launch: appId=" + sConfig.getAppId() + ", option=" + sConfig.getOption() + ", " + config);
    }
}
