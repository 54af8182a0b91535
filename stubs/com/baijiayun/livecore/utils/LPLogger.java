/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): debug log. */
package com.baijiayun.livecore.utils;

import android.util.Log;

public class LPLogger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
