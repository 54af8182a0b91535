/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * helpers of the group class UI over KUtils (first commit): seconds as HH:MM:SS and a view's unconstrained
 * measured size. */
package com.baijiayun.groupclassui.util;

import android.view.View;

public class InteractiveUtils {

    public static String formatDuration(int seconds) {
        return KUtilsKt.convertTime(seconds);
    }

    public static int[] unDisplayViewSize(View view) {
        return KUtilsKt.atMostViewSize(view);
    }
}
