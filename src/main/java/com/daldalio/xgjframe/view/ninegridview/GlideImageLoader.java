/*
 * Fills the grid's image-loading hook with Glide. NineGridView calls it once for each image cell
 * as it builds that cell.
 */
package com.daldalio.xgjframe.view.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalio.xgjframe.R;

/**
 * 九宫格图片加载器：用Glide加载本地路径或网络地址，居中裁剪填满格子
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void displayNineGridImage(Context context, String path, ImageView imageView) {
        // The same default drawable serves as the placeholder while loading and as the error
        // image, so a bad path leaves the default in the cell.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_default)
                        .error(R.drawable.ic_image_default))
                .into(imageView);
    }
}
