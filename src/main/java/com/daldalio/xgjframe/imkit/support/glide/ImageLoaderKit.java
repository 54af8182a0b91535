/*
 * Wraps Glide for the IM screens and keeps only the application context, so holding the kit does
 * not keep an Activity alive.
 */
package com.daldalio.xgjframe.imkit.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * IM界面的图片加载（头像、消息缩略图都经Glide加载）
 */
public class ImageLoaderKit {

    private final Context context;

    public ImageLoaderKit(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 清空图片的内存缓存（注销后不再留着上一个帐号的头像等），须在主线程调用
     */
    public void clear() {
        Glide.get(context).clearMemory();
    }
}
