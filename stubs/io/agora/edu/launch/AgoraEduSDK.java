/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): setConfig
 * keeps the SDK setting; launch (after setConfig, else IllegalStateException) opens the classroom
 * screen for the room type (0 one-to-one, 1 small, 2 large, 3 breakout, 4 medium; another type is
 * an IllegalArgumentException) with the user, the room and the classroom's request authorization
 * (HTTP Basic over appId:rtmToken, made with CryptoUtil). The classroom reports its state to the
 * launch's callback (classroomStateChanged). No Agora RTC/RTM service is reached. */
package io.agora.edu.launch;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import io.agora.base.util.CryptoUtil;
import io.agora.edu.BuildConfig;
import io.agora.edu.classroom.BaseClassActivity;
import io.agora.edu.classroom.BreakoutClassActivity;
import io.agora.edu.classroom.LargeClassActivity;
import io.agora.edu.classroom.MediumClassActivity;
import io.agora.edu.classroom.OneToOneClassActivity;
import io.agora.edu.classroom.SmallClassActivity;

public class AgoraEduSDK {

    private static final String TAG = "AgoraEduSDK";

    private static AgoraEduSDKConfig sConfig;
    private static AgoraEduLaunchCallback sCallback;

    public static void setConfig(AgoraEduSDKConfig config) {
        sConfig = config;
    }

    private static Class<? extends BaseClassActivity> classroomOf(int roomType) {
        switch (roomType) {
            case 0:
                return OneToOneClassActivity.class;
            case 1:
                return SmallClassActivity.class;
            case 2:
                return LargeClassActivity.class;
            case 3:
                return BreakoutClassActivity.class;
            case 4:
                return MediumClassActivity.class;
            default:
                throw new IllegalArgumentException("Unsupported room type: " + roomType);
        }
    }

    public static void launch(Context context, AgoraEduLaunchConfig config, AgoraEduLaunchCallback callback) {
        if (sConfig == null) {
            throw new IllegalStateException("AgoraEduSDK.setConfig must be called before launch");
        }
        Class<? extends BaseClassActivity> classroom = classroomOf(config.getRoomType());
        String credentials = sConfig.getAppId() + ":" + config.getRtmToken();
        String authorization = CryptoUtil.getAuth(Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Log.i(TAG, "launch (sdk " + BuildConfig.SDK_VERSION + "): appId=" + sConfig.getAppId() + ", option=" + sConfig.getOption() + ", " + config + " -> " + classroom.getSimpleName());
        sCallback = callback;
        Intent intent = new Intent(context, classroom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(BaseClassActivity.EXTRA_USER_NAME, config.getUserName())
                .putExtra(BaseClassActivity.EXTRA_USER_ID, config.getUserId())
                .putExtra(BaseClassActivity.EXTRA_ROOM_NAME, config.getRoomName())
                .putExtra(BaseClassActivity.EXTRA_ROOM_ID, config.getRoomId())
                .putExtra(BaseClassActivity.EXTRA_ROLE_TYPE, config.getRoleType())
                .putExtra(BaseClassActivity.EXTRA_AUTHORIZATION, authorization);
        context.startActivity(intent);
    }

    /** 教室界面状态变化时调用，转给本次 launch 的回调 */
    public static void classroomStateChanged(AgoraEduEvent event) {
        Log.i(TAG, "classroom state: " + event.name());
        if (sCallback != null) sCallback.onCallback(event);
    }
}
