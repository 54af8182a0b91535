/*
 * Shows message image thumbnails from a remote address or a local file. The image is cropped to
 * the view's size with rounded corners, and maskId serves as placeholder, error and empty image.
 * For remote addresses under the given OSS endpoint, a resize parameter is appended so the server
 * sends a smaller image. maxWidth, maxHeight and ossEndpoint only affect the remote path;
 * loadAsPath does not use them.
 */
package com.daldalio.xgjframe.imkit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 消息中的图片缩略图（圆角），加载前和失败时显示maskId的图
 */
public class MsgThumbImageView extends AppCompatImageView {

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载网络图片。地址属于ossEndpoint时请求服务端按最大宽高缩放后的图
     */
    public void loadAsUrl(String url, int maxWidth, int maxHeight, @DrawableRes int maskId, String ossEndpoint) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(this);
            setImageResource(maskId);
            return;
        }
        String thumbUrl = url;
        // Nothing is appended when the endpoint is empty, the address lies elsewhere, or it
        // already has a processing parameter, so the resize is never added twice. With 200x300, an
        // address ending in a.jpg gets ?x-oss-process=image/resize,m_lfit,w_200,h_300. An address
        // already holding ?k=v gets the same text joined with & instead.
        if (!TextUtils.isEmpty(ossEndpoint) && url.startsWith(ossEndpoint) && !url.contains("x-oss-process")) {
            thumbUrl = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_lfit,w_" + maxWidth + ",h_" + maxHeight;
        }
        Glide.with(getContext()).load(thumbUrl).apply(options(maskId)).into(this);
    }

    /**
     * 加载本地图片
     */
    public void loadAsPath(String path, int maxWidth, int maxHeight, @DrawableRes int maskId, String ossEndpoint) {
        if (TextUtils.isEmpty(path)) {
            Glide.with(getContext()).clear(this);
            setImageResource(maskId);
            return;
        }
        Glide.with(getContext()).load(new File(path)).apply(options(maskId)).into(this);
    }

    /**
     * 按视图大小（调用方先设好布局宽高）居中裁剪并加圆角
     */
    private RequestOptions options(int maskId) {
        // 4dp in pixels, kept at least 1 because Glide's RoundedCorners rejects a radius that is
        // not positive. CenterCrop runs before RoundedCorners, so the corners are cut on the
        // cropped image.
        int radius = (int) (4 * getResources().getDisplayMetrics().density);
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .placeholder(maskId)
                .error(maskId);
    }
}
