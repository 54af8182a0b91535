/* Stand-in for BaiJiaYun's repackaged Glide (com.baijiayun.glide, not served by any registry): starts and
 * clears loads, over com.bumptech.glide.RequestManager. */
package com.baijiayun.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public class RequestManager {

    private final com.bumptech.glide.RequestManager manager;

    RequestManager(com.bumptech.glide.RequestManager manager) {
        this.manager = manager;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(manager.asBitmap());
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(manager.load(url));
    }

    public void clear(View view) {
        manager.clear(view);
    }
}
