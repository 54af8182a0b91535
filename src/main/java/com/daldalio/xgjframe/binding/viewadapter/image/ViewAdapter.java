/*
 * Data-binding adapters that fill image views from XML attributes. bindUrl loads a URL with Glide
 * circle cropping when a placeholder resource is given, otherwise through XgjImgLoader, and falls
 * back to local drawables when the URL is empty. bindHeadImage prefers an account, then an avatar
 * URL, then a default drawable.
 */
package com.daldalio.xgjframe.binding.viewadapter.image;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.XgjImgLoader;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;
import com.daldalio.xgjframe.util.glide.GlideCircleTransform;

public class ViewAdapter {

    /**
     * With requireAll false, unset int attributes arrive as 0, so the > 0 checks treat 0 as "not
     * set".
     */
    @BindingAdapter(value = {"url","resId","placeHolderResId"},requireAll = false)
    public static void bindUrl(ImageView view, String url,int resId,int placeHolderResId) {
        Log.d("ViewAdapter","withPlaceHolder = " + placeHolderResId);
        if (!TextUtils.isEmpty(url)){
            // A positive placeholder id selects the circle-crop path, for example 0 goes to the
            // default loader; load errors show the default image.
            if (placeHolderResId > 0){
                // 使用圆形裁剪时
                Glide.with(view.getContext())
                        .load(url)
                        .apply(new RequestOptions()
                                .transform(new GlideCircleTransform(view.getContext()))
                                .placeholder(placeHolderResId)
                                .error(R.drawable.ic_image_default))
                        .into(view);
            }else{
                // 默认逻辑
                XgjImgLoader.load(view.getContext(),url,view,true);
            }
        }else {
            // Null or empty URL: show resId if it is positive, else the built-in default image.
            if (resId > 0){
                view.setImageResource(resId);
            }else{
                view.setImageResource(R.drawable.ic_image_default);
            }
        }

    }

    @BindingAdapter(value = {"avatarUrl","account","defaultResId"},requireAll = false)
    public static void bindHeadImage(HeadImageView view,String avatarUrl,String account,int defaultResId){
        // A non-empty account wins even when avatarUrl is also set.
        if (!TextUtils.isEmpty(account)){
            view.loadBuddyAvatar(account);
        }else{
            if (!TextUtils.isEmpty(avatarUrl)){
                view.loadAvatar(avatarUrl);
            }else{
                if (defaultResId > 0){
                    view.setImageResource(defaultResId);
                }else{
                    view.setImageResource(R.drawable.icon_head_default);
                }
            }
        }
    }
}
