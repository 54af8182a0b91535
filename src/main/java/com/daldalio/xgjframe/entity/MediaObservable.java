/*
 * Holds the result of one media pick, with both fields fixed by the constructor. The list is
 * stored and returned as given, not copied, so callers share it.
 */
package com.daldalio.xgjframe.entity;

import java.util.List;

/**
 * 拍照、选图、选视频的结果：所选文件路径，以及是否选择了原图
 */
public class MediaObservable {

    private boolean original;
    private List<String> pathList;

    public MediaObservable(boolean original, List<String> pathList) {
        this.original = original;
        this.pathList = pathList;
    }

    public boolean isOriginal() {
        return original;
    }

    public List<String> getPathList() {
        return pathList;
    }
}
