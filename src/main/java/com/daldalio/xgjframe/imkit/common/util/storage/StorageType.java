/*
 * Kinds of storage subdirectory. Each holds its path relative to the storage root, ending in "/".
 * Only a temp directory is defined.
 */
package com.daldalio.xgjframe.imkit.common.util.storage;

/**
 * 存储目录的类型，每种类型一个子目录
 */
public enum StorageType {
    /** 临时文件：拍照、裁剪、分享进来的文件副本 */
    TYPE_TEMP("temp/");

    private final String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    /**
     * 相对根目录的子目录，以"/"结尾
     */
    public String getStoragePath() {
        return storagePath;
    }
}
