/*
 * Request body asking for an SMS code, carrying the phone, an integer type, a captcha under
 * captcha_code and a version string.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsCodeRequest implements Serializable {

    private String phone;

    @SerializedName("captcha_code")
    private String captchaCode;

    private String version;

    private int type;

    /**
     * The parameter order is phone, type, captchaCode, version, so the two trailing Strings are
     * easy to swap by mistake.
     */
    public SmsCodeRequest(String phone, int type, String captchaCode, String version) {
        this.phone = phone;
        this.type = type;
        this.captchaCode = captchaCode;
        this.version = version;
    }

}
