/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * dp to px. */
package com.baijiayun.liveuibase.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
