/*
 * Computes the on-screen width and height of an image thumbnail from the source size and a maximum
 * and minimum edge length.
 */
package com.daldalio.xgjframe.imkit.common.util.media;

/**
 * 图片尺寸计算
 */
public class ImageUtil {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * 缩略图的显示尺寸：保持宽高比，长边不超过dstMaxWH；短边不小于dstMinWH（此时长边仍以dstMaxWH为限）。
     * 例如 1080x1920、最大178、最小84 得到 100x178；宽高未知时为 dstMinWH 的正方形。
     */
    public static ImageSize getThumbnailDisplaySize(int srcWidth, int srcHeight, int dstMaxWH, int dstMinWH) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize(dstMinWH, dstMinWH);
        }
        float width = srcWidth;
        float height = srcHeight;
        float longEdge = Math.max(width, height);
        // 长边缩放到最大值以内，过小的放大到最小值
        float scale = 1f;
        // Example: 3000x400 with max 178 and min 84 scales by 178/3000 to 178x23.7. The short edge
        // is then raised to 84, giving 178x84, so the aspect ratio is not kept. 50x30 with min 84
        // scales up to 84x50.4, then becomes 84x84.
        if (longEdge > dstMaxWH) {
            scale = dstMaxWH / longEdge;
        } else if (longEdge < dstMinWH) {
            scale = dstMinWH / longEdge;
        }
        width *= scale;
        height *= scale;
        // 短边不小于最小值
        if (width < dstMinWH) {
            width = dstMinWH;
        }
        if (height < dstMinWH) {
            height = dstMinWH;
        }
        // The final cap uses the larger of max and min, so a min above max still limits both edges
        // to min.
        return new ImageSize(Math.min((int) width, Math.max(dstMaxWH, dstMinWH)), Math.min((int) height, Math.max(dstMaxWH, dstMinWH)));
    }
}
