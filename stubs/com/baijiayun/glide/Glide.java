/* Stand-in for BaiJiaYun's repackaged Glide (com.baijiayun.glide, not served by any registry): the calls the
 * SDK makes, done by the served Glide 4 (com.bumptech.glide) it was repackaged from. */
package com.baijiayun.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }
}
