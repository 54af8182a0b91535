/* Stand-in for the NetEase NIM SDK (not served by any registry): the attachment of an image message. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片附件。path is the local file (sender side), url where the server keeps it.
 */
public class ImageAttachment implements MsgAttachment {

    private String path;
    private String url;
    private long size;
    private int width;
    private int height;
    private String displayName;
    private String extension;

    public ImageAttachment() {
    }

    /** Reads the JSON written by toJson. */
    public ImageAttachment(String attach) {
        try {
            JSONObject o = new JSONObject(attach);
            path = o.optString("path", null);
            url = o.optString("url", null);
            size = o.optLong("size");
            width = o.optInt("w");
            height = o.optInt("h");
            displayName = o.optString("name", null);
            extension = o.optString("ext", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** When sending, the local path stays out of the JSON. */
    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            if (!send && path != null) {
                o.put("path", path);
            }
            o.put("url", url);
            o.put("size", size);
            o.put("w", width);
            o.put("h", height);
            o.put("name", displayName);
            o.put("ext", extension);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Thumbnails are not made separately: the local image, else the remote one. */
    public String getThumbPath() {
        return path;
    }

    public String getThumbUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
