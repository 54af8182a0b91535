/* Stand-in for the Yalantis uCrop library (not served by any registry): a plain crop activity
 * with no screen of its own. It reads the source image (turned upright by its EXIF
 * orientation), cuts the centred largest region of the requested aspect ratio (16:16 gives a
 * square), scales it down to fit the maximum result size, writes it as JPEG to the destination
 * Uri and returns RESULT_OK with that Uri (UCrop.getOutput), or UCrop.RESULT_ERROR with the
 * Throwable under UCrop.EXTRA_ERROR. The Options colours only style a crop screen, which this
 * stand-in does not show.
 * Manifest: <activity android:name="com.yalantis.ucrop.UCropActivity"
 *            android:theme="@android:style/Theme.Translucent.NoTitleBar"/> */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (inputUri == null || outputUri == null) throw new IllegalArgumentException("Both input and output Uri must be specified");
            crop(inputUri, outputUri,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri inputUri, Uri outputUri, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        // 先只读尺寸，按最大结果尺寸算出采样率，避免把大图整张读进内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Cannot decode image " + inputUri);
        int sampleSize = 1;
        int maxSide = Math.max(maxWidth, maxHeight);
        if (maxSide > 0) {
            while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            source = BitmapFactory.decodeStream(in, null, options);
        }
        if (source == null) throw new IOException("Cannot decode image " + inputUri);

        // 按 EXIF 方向转正
        int degrees = 0;
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (IOException e) {
            // 没有 EXIF 信息时按原方向处理
        }
        if (degrees != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(degrees);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        }

        // 居中截取给定宽高比的最大区域
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if ((float) width / height > ratio) {
                cropWidth = Math.round(height * ratio);
            } else {
                cropHeight = Math.round(width / ratio);
            }
        }
        // 超过最大结果尺寸时等比缩小
        Matrix scale = new Matrix();
        if (maxWidth > 0 && maxHeight > 0 && (cropWidth > maxWidth || cropHeight > maxHeight)) {
            float factor = Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight);
            scale.postScale(factor, factor);
        }
        Bitmap result = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight, scale, true);

        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            if (out == null) throw new IOException("Cannot open " + outputUri);
            result.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        }
    }
}
