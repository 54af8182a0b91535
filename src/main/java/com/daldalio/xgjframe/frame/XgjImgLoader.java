/*
 * Loads images into ImageViews through Glide, with static overloads whose flags choose a
 * placeholder, an error image and a circle or rounded-corner transform. Every overload except the
 * corner loader first rewrites a protocol-relative cdn01 address to https and returns without
 * loading when the Activity is finishing. The flag overloads fall back to the simpler overloads
 * when a flag is off. LOADING and ERROR are mutable statics that are read each time a request is
 * built, so changing them affects every later call.
 */
package com.daldalio.xgjframe.frame;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.util.DensityUtil;
import com.daldalio.xgjframe.util.glide.GlideCircleTransform;
import com.daldalio.xgjframe.util.glide.GlideCornerTransform;

public class XgjImgLoader {
    /**
     * Placeholder shown while a request runs. It is public and non-final, so callers can swap it
     * for all later loads; ERROR below works the same way for failed loads.
     */
    public static int LOADING = R.drawable.icon_head_default;
    public static int ERROR = R.drawable.icon_head_default;


    /**
     *  没有任何加载失败和正在加载的配置加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageview 图片控件
     */
    public static void load(Context context, String url, ImageView imageview) {
        if (!TextUtils.isEmpty(url) && url.startsWith("//cdn01")){  //这里兼容直接//cdn01开头的地址
            url = url.replace("//cdn01", "https://cdn01");
        }
        // The context is cast to Activity, so callers must pass one. A finishing Activity returns
        // early, so no request is started for a screen that is being torn down.
        if (((Activity) context).isFinishing()) {
            return;
        }

        Glide.with(context).load(url)
                .into(imageview);
    }

    /**
     * 没有加载中配置加载的图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageview 图片控件
     * @param isError 是否加载失败需要加载图片
     */
    public static void load(Context context, String url, ImageView imageview,boolean isError) {
        if (!TextUtils.isEmpty(url) && url.startsWith("//cdn01")){  //这里兼容直接//cdn01开头的地址
            url = url.replace("//cdn01", "https://cdn01");
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        // With isError false this delegates to the plain overload, which repeats the rewrite and
        // the finishing check. The second rewrite does nothing because the url now starts with
        // https.
        if(isError){
            //配置加载失败的图片
            Glide.with(context).load(url)
                    .apply(new RequestOptions().error(ERROR))
                    .into(imageview);
        }else{
            load(context,url,imageview);
        }
    }

    /**
     * 根据配置来加载图片
     * @param context 上下文
     * @param url 地址
     * @param imageview 控件
     * @param isError 加载失败是否需要图片
     * @param isCircular 是否设为圆形
     */
    public static void load(Context context, String url, ImageView imageview,boolean isError,boolean isCircular) {
        if (!TextUtils.isEmpty(url) && url.startsWith("//cdn01")){  //这里兼容直接//cdn01开头的地址
            url = url.replace("//cdn01", "https://cdn01");
        }
        if (((Activity) context).isFinishing()) {
            return;
        }

        // There are four cases. Both flags give a circle with placeholder and error image. isError
        // alone delegates to the error-only overload, which has no placeholder. isCircular alone
        // gives a circle with placeholder but no error image. Neither flag gives the plain load.
        if(isError && isCircular){
            //失败，圆形
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(LOADING).error(ERROR))
                    .into(imageview);

        }else if(isError){
            //失败
            load(context,url,imageview,isError);

        }else if(isCircular){
            //圆形
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(LOADING))
                    .into(imageview);
        } else{
            //默认
            load(context,url,imageview);
        }
    }


    /**
     * 设置圆形图片
     * @param context
     * @param imageView
     * @param headImageUrl
     */
    public static void setCircleImageBitmap(final Context context, final ImageView imageView, String headImageUrl) {
        if (!TextUtils.isEmpty(headImageUrl) && headImageUrl.startsWith("//cdn01")){  //这里兼容直接//cdn01开头的地址
            headImageUrl = headImageUrl.replace("//cdn01", "https://cdn01");
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(headImageUrl).apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(LOADING).error(ERROR)).into(imageView);
    }




    /**
     * 加载带圆角的图片，不设置默认占位
     *
     * @param context 上下文对象
     * @param url     图片地址
     * @param iv      ImageView控件
     */
    public static void loadWithOutDefaultColor(Context context, String url, ImageView iv) {
        // The radius is 6dp converted to pixels for the current screen, for example 18 px at
        // density 3.
        GlideCornerTransform cornerTransform = new GlideCornerTransform(context, DensityUtil.dip2px(context, 6));
        cornerTransform.setExceptCorner(false, false, false, false);
        // The image is decoded as a Bitmap and skips the memory cache, while source and
        // transformed results are both cached on disk. This path has no url rewrite, no finishing
        // check, no placeholder and no error image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(cornerTransform))
                .into(iv);
    }
}
