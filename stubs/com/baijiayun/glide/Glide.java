/* Stand-in for BaiJiaYun's repackaged Glide (com.baijiayun.glide, not served by any registry): the calls the
 * SDK makes, done by the served Glide 4 (com.bumptech.glide) it was repackaged from. */
package com.baijiayun.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(com.bumptech.glide.Glide.with(fragment));
    }
}
