/* Stand-in for the zhihu Matisse media picker (not served by any registry): where a captured
 * photo is stored (public Pictures directory or the app's own one) and the FileProvider
 * authority that shares it with the camera app. */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
