/* Stand-in for the BaiJiaHuLian common display helpers (com.baijiahulian.common.utils, not served by any
 * registry): screen size in pixels from the context's display metrics. */
package com.baijiahulian.common.utils;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
