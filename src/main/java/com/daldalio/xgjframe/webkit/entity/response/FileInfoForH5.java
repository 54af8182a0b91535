/*
 * Describes one file handed back to a page: its location, size, duration, dimensions, temporary
 * ID, optional hash, name, suffix and thumbnail path. It is a plain mutable holder; numeric fields
 * stay 0 and strings stay null until set.
 */
package com.daldalio.xgjframe.webkit.entity.response;

/**
 * 提供给H5的文件数据结构
 */
public class FileInfoForH5 {

    /**
     * Field names start with capitals, so any reflection-based JSON mapping of this class produces
     * capitalized keys such as FilePath; renaming a field changes that key.
     */
    private String FilePath;        // 文件路径
    private long FileLength;        // 文件大小（原图）
    private long Durations;         // 视频或者音频的时长（单位毫秒）
    private int Width;              // 宽度 (视频或者图片)
    private int Height;             // 高度 (视频或者图片)
    private String ID;              // 临时标识（统一以'临时标识 + 文件的后缀名'作为全文件的临时名称）
    private String MD5;             // 可能没有的参数
    private String Name;            // 文件的名字
    private String Suffix;          // 文件的后缀名
    private String ThumbPath;       // 文件缩略图

    public long getDurations() {
        return Durations;
    }

    /**
     * Parameters are lowercase and fields capitalized, so these setters assign without this; only
     * setID and setMD5, whose parameters share the field name, need this.
     */
    public void setDurations(long durations) {
        Durations = durations;
    }

    public long getFileLength() {
        return FileLength;
    }

    public void setFileLength(long fileLength) {
        FileLength = fileLength;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSuffix() {
        return Suffix;
    }

    public void setSuffix(String suffix) {
        Suffix = suffix;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        ThumbPath = thumbPath;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

}
