/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): the camera error codes
 * the adapter reports through BRTCListener.onError (same range as the -13xx codes it reports
 * inline: -1314 camera permission, -1316 switch, -1324 freeze, -1325 disconnect). */
package org.jaltavia.sdk;

public class BRTCErrorCode {
    public static final int ERR_OPEN_CAMERA_FAIL = -1301;
    public static final int ERR_OPEN_FRONT_CAMERA_FAIL = -1303;
    public static final int ERR_CAMERA_FREEZED = -1324;
}
