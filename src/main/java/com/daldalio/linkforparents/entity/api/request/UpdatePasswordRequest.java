/*
 * Request body for changing a password, sending old_password, password and password_repeat.
 * Nothing here checks that the new password and its repeat match.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {

    @SerializedName("old_password")
    private String oldPassword;

    private String password;

    @SerializedName("password_repeat")
    private String repeatPassword;

    public UpdatePasswordRequest(String oldPassword, String password, String repeatPassword) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }
}
