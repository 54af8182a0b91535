/*
 * Glide transformation that redraws a bitmap with rounded corners and can keep chosen corners
 * square. The source is painted through a BitmapShader onto a pooled ARGB_8888 bitmap of the same
 * size, first as a rounded rectangle, then with square patches over the excepted corners. Radius
 * and corner flags together form the cache identity in updateDiskCacheKey, equals and hashCode, so
 * setExceptCorner should run before the transform is handed to Glide.
 */
package com.daldalio.xgjframe.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角图片：四角按radius（像素）画圆角，setExceptCorner指定的角保持直角
 */
public class GlideCornerTransform extends BitmapTransformation {

    private static final String ID = "com.daldalio.xgjframe.util.glide.GlideCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Corner radius in pixels, widened to float from the constructor's int.
     */
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public GlideCornerTransform(Context context, int radius) {
        super();
        this.radius = radius;
    }

    /**
     * 不画圆角的角（true为直角）
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the areas cut away by the rounded corners stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 直角的角用原图补上
        if (exceptLeftTop) {
            // Each patch is radius by radius and repaints its corner through the same shader,
            // filling the rounded cutout with the original pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes, four for the float radius and four for the flag int, so transforms that
        // differ in either value get separate disk entries.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerFlags()).array());
    }

    /**
     * Packs the corners into bits 1, 2, 4 and 8; keeping only leftTop and rightBottom square gives
     * 1 | 8 = 9.
     */
    private int cornerFlags() {
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCornerTransform)) {
            return false;
        }
        GlideCornerTransform other = (GlideCornerTransform) o;
        return other.radius == radius && other.cornerFlags() == cornerFlags();
    }

    @Override
    public int hashCode() {
        // Flags range from 0 to 15 and are added after the radius bits are multiplied by 16, so
        // different corner sets with one radius hash differently.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + cornerFlags();
    }
}
