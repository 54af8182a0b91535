/*
 * One login body built through setters and serialized by Gson. type is sent alongside account,
 * password and code, and which of those get set depends on the kind of login.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * 登录：account、password 为 DesUtil 加密后的文本；短信登录时只传 code。
 */
public class LoginRequest {

    private int type;

    private String account;

    private String code;

    private String password;

    /**
     * Sent as auto_clear_default_bind. It stays false unless the setter is called.
     */
    @SerializedName("auto_clear_default_bind")
    private boolean autoClearDefaultBind;

    /**
     * Written under the key version because the field has no annotation.
     */
    private String version;

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAutoClearDefaultBind(boolean autoClearDefaultBind) {
        this.autoClearDefaultBind = autoClearDefaultBind;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
