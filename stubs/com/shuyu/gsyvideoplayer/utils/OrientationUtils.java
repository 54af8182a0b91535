/* Stand-in for GSYVideoPlayer (not served by any registry): turns the video screen between
 * portrait and full-screen landscape, on a click (resolveByClick) or when the device is turned
 * (orientation sensor, until releaseListener). */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private OrientationEventListener mOrientationEventListener;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** 传感器上次判定的方向，设备转到另一类方向时才跟着转 */
    private int mSensorType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * @param videoPlayer 随屏幕旋转的播放器（它铺满界面，旋转由界面方向完成）
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) return;
                int sensorType;
                // Both side bands map to the one SCREEN_ORIENTATION_LANDSCAPE, so a device turned
                // either way gets the same landscape. The library's OrientationUtils tells reverse
                // landscape apart. Angles between the bands leave the orientation as it was.
                if (rotation >= 340 || rotation <= 20) {
                    sensorType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if ((rotation >= 70 && rotation <= 110) || (rotation >= 250 && rotation <= 290)) {
                    sensorType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                if (sensorType != mSensorType) {
                    mSensorType = sensorType;
                    setScreenType(sensorType);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setScreenType(int screenType) {
        mScreenType = screenType;
        mActivity.setRequestedOrientation(screenType);
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** 点击全屏按钮：竖屏转横屏全屏，横屏转回竖屏 */
    public void resolveByClick() {
        setScreenType(mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** 当前方向：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 或 SCREEN_ORIENTATION_LANDSCAPE */
    public int getScreenType() {
        return mScreenType;
    }

    /** 停止跟随传感器旋转 */
    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }
}
