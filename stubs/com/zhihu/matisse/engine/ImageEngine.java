/* Stand-in for the zhihu Matisse media picker (not served by any registry): the image loader the
 * picker draws its thumbnails with (the app gives its Glide-based one). */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * 加载缩略图
     *
     * @param resize      缩略图边长（像素）
     * @param placeholder 占位图，可为 null
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
