/*
 * Extends BaseH5Request with the watermark text sent by a page's take-photo call.
 */
package com.daldalio.xgjframe.webkit.entity.request;

public class TakePhotoRequest extends BaseH5Request {

    private String waterMask;       // 水印文字

    public String getWaterMask() {
        return waterMask;
    }

    public void setWaterMask(String waterMask) {
        this.waterMask = waterMask;
    }

}
