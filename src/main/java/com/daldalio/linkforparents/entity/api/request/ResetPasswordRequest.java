/*
 * Password-reset body whose phone, code and new password are all fixed by the constructor and
 * serialized under their field names.
 */
package com.daldalio.linkforparents.entity.api.request;

public class ResetPasswordRequest {

    private String phone;

    private String code;

    private String password;

    public ResetPasswordRequest(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }
}
