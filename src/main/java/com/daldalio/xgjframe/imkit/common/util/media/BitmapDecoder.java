/*
 * Reads an image file's width and height from its header without loading pixels. It gives null for
 * a missing path, a non-file, a read error or data BitmapFactory cannot decode.
 */
package com.daldalio.xgjframe.imkit.common.util.media;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片解码
 */
public class BitmapDecoder {

    /**
     * 只解析图片的宽高，不加载像素
     *
     * @return {宽, 高}，文件不存在或不是图片时返回null
     */
    public static int[] decodeBound(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        // When BitmapFactory cannot read the header, outWidth is -1, so non-images end here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
