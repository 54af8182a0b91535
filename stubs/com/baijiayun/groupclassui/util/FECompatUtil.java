/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): media
 * ids as the web (FE) and iOS clients name them: "{userId}_{sourceType}" and, for iOS, the same with the
 * source type as a two-digit suffix. */
package com.baijiayun.groupclassui.util;

public class FECompatUtil {

    public static String getMediaId(String userId, int sourceType) {
        return userId + "_" + sourceType;
    }

    public static String getIOSMediaIdFromMediaId(String mediaId) {
        int index = mediaId.lastIndexOf('_');
        if (index < 0) return mediaId;
        return mediaId.substring(0, index) + String.format("%02d", Integer.parseInt(mediaId.substring(index + 1)));
    }
}
