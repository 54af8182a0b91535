/* Stand-in for the zhihu Matisse media picker (not served by any registry): a rule the picker
 * asks before an item may be selected (the app's VideoFilter limits the video size). */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** 该规则适用的媒体类型 */
    protected abstract Set<MimeType> constraintTypes();

    /** 不可选时返回原因，可选时返回 null */
    public abstract IncapableCause filter(Context context, Item item);

    /** 该条目的类型是否在 constraintTypes 中 */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
