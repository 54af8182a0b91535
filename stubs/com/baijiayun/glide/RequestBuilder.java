/* Stand-in for BaiJiaYun's repackaged Glide (com.baijiayun.glide, not served by any registry): one load, over
 * com.bumptech.glide.RequestBuilder; into(SimpleTarget) hands the result to the SDK's target. */
package com.baijiayun.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder<T> {

    private final com.bumptech.glide.RequestBuilder<T> builder;

    RequestBuilder(com.bumptech.glide.RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public RequestBuilder<T> load(String url) {
        return new RequestBuilder<>(builder.load(url));
    }

    /**
     * Returns nothing, whereas Glide's into returns the target it loaded into.
     */
    public void into(ImageView view) {
        builder.into(view);
    }

    public void into(SimpleTarget<T> target) {
        builder.into(new CustomTarget<T>() {
            @Override
            public void onResourceReady(@NonNull T resource, @Nullable com.bumptech.glide.request.transition.Transition<? super T> transition) {
                // Glide hands over a Transition here, NoTransition by default; this stub passes
                // null.
                target.onResourceReady(resource, null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
