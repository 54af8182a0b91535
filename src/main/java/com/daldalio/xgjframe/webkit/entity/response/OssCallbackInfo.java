/*
 * parseCdnUrl reads this from the OSS callback body and adds https: when CDN does not start with
 * http.
 */
package com.daldalio.xgjframe.webkit.entity.response;

import java.io.Serializable;

/**
 * OSS 上传回调返回的内容：CDN 为文件的访问地址
 */
public class OssCallbackInfo implements Serializable {

    private String CDN;

    public String getCDN() {
        return CDN;
    }
}
