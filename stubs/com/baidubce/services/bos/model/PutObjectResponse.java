/* Stand-in for the Baidu BOS Android SDK (not served by any registry): the answer to a finished
 * upload. */
package com.baidubce.services.bos.model;

public class PutObjectResponse {
    private String eTag;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
