/* Stand-in for the zhihu Matisse media picker (not served by any registry): the settings of the
 * current selection, filled by SelectionCreator and read by MatisseActivity (the engine and the
 * filters are objects, so they are handed over here instead of in the intent). */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean originalable;
    public boolean imageEdit;

    private static SelectionSpec sInstance = new SelectionSpec();

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        sInstance.reset();
        return sInstance;
    }

    private void reset() {
        mimeTypeSet = null;
        showSingleMediaType = false;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        maxSelectable = 1;
        filters = null;
        capture = false;
        captureStrategy = null;
        thumbnailScale = 0.5f;
        imageEngine = null;
        originalable = false;
        imageEdit = false;
    }

    public boolean onlyShowImages() {
        if (mimeTypeSet == null) return false;
        for (MimeType type : mimeTypeSet) {
            if (!MimeType.isImage(type.toString())) return false;
        }
        return true;
    }

    public boolean onlyShowVideos() {
        if (mimeTypeSet == null) return false;
        for (MimeType type : mimeTypeSet) {
            if (!MimeType.isVideo(type.toString())) return false;
        }
        return true;
    }
}
