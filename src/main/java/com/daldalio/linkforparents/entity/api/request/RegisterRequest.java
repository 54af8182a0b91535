/*
 * Registration body filled through setters. phone, code, password and username use their field
 * names as keys, while business_password and person_type are mapped explicitly.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    private String phone;

    private String code;

    private String password;

    private String username;

    @SerializedName("business_password")
    private String businessPassword;

    /**
     * person_type is an int code; an unset value is sent as 0.
     */
    @SerializedName("person_type")
    private int personType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBusinessPassword(String businessPassword) {
        this.businessPassword = businessPassword;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }
}
