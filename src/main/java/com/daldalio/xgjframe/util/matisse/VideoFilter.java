/*
 * Matisse filter that stops the user from picking videos larger than maxSize bytes.
 */
package com.daldalio.xgjframe.util.matisse;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Matisse视频过滤：超过maxSize（字节）的视频不能选择，maxSize不大于0时不限制
 */
public class VideoFilter extends Filter {

    private final long maxSize;

    public VideoFilter(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Returning null means the item can be picked. needFiltering checks the item against
        // constraintTypes, so non-video items pass untouched.
        if (maxSize <= 0 || !needFiltering(context, item)) {
            return null;
        }
        if (item.size > maxSize) {
            // Shown in whole megabytes using the base class K (1024 in Matisse); a limit of
            // 10485760 bytes reads "10M", and division drops any fraction.
            return new IncapableCause(IncapableCause.DIALOG, "视频大小不能超过" + (maxSize / K / K) + "M");
        }
        return null;
    }
}
