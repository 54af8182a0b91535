/*
 * Phone-and-code request body. The empty constructor leaves both fields null, so Gson omits them.
 */
package com.daldalio.linkforparents.entity.api.request;

public class BindableUserRequest {

    private String phone;

    private String code;

    public BindableUserRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public BindableUserRequest() {

    }
}
