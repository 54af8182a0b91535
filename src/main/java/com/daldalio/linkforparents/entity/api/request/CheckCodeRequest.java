/*
 * Request body for checking an SMS code for a phone number. The caller chooses the integer
 * sms_type that says what the code is for.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class CheckCodeRequest {

    private String phone;
    private String code;
    @SerializedName("sms_type")
    private int smsType;

    public CheckCodeRequest(String phone, String code, int smsType) {
        this.phone = phone;
        this.code = code;
        this.smsType = smsType;
    }
}
