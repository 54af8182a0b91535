/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): shows a toast. */
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastCompat {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
