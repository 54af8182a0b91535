/* Stand-in for the zhihu Matisse media picker (not served by any registry): one media row read
 * from MediaStore, as shown by the picker and handed to the filters. */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    /** 文件大小，字节 */
    public final long size;
    /** 视频时长，毫秒；图片为 0 */
    public final long duration;
    /** 文件路径（MediaStore 的 DATA 列），可能为 null */
    public final String path;

    public Item(long id, String mimeType, Uri uri, long size, long duration, String path) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
        this.path = path;
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }
}
