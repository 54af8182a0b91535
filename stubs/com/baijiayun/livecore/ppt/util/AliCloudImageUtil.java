/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): asks the image
 * CDN (Aliyun OSS image processing) for a resized picture: ?x-oss-process=image/resize,{mode},w_{w},h_{h}. */
package com.baijiayun.livecore.ppt.util;

import android.text.TextUtils;

public class AliCloudImageUtil {

    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("x-oss-process")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
