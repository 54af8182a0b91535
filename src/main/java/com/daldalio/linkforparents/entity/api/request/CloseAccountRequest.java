/*
 * Request body to close an account, verified by phone and code. personType goes out as the integer
 * person_type chosen by the caller.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class CloseAccountRequest {

    private String phone;

    private String code;

    @SerializedName("person_type")
    private int personType;

    public CloseAccountRequest(String phone, String code, int personType) {
        this.phone = phone;
        this.code = code;
        this.personType = personType;
    }
}
