/*
 * Account data parsed by Gson that combines the login identity with the selected student's ids and
 * display fields. nickname, avatar, appellation and hasBindList have setters, so local edits such
 * as a new appellation can be written back to the same object. The ids, token, username and phone
 * stay as parsed.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录的家长账号，以及当前所选学员（person_id、business_user_id、company_id、appellation 等）。
 * token 是用来刷新的令牌，请求用的 access_token 在 UserInfoResponse 里。
 */
public class User implements Serializable {

    private String id;

    private String token;

    @SerializedName("person_id")
    private String personId;

    @SerializedName("business_user_id")
    private String businessUserId;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("company_name")
    private String companyName;

    private String username;

    /**
     * The field is nickname but the JSON key is nick_name, so renaming the field alone does not
     * change parsing.
     */
    @SerializedName("nick_name")
    private String nickname;

    private String avatar;

    private String appellation;

    private String phone;

    /**
     * hasBind and hasBindList come from the separate keys has_bind and has_bind_list. Each is
     * false when its key is absent.
     */
    @SerializedName("has_bind")
    private boolean hasBind;

    @SerializedName("has_bind_list")
    private boolean hasBindList;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPersonId() {
        return personId;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isHasBind() {
        return hasBind;
    }

    public boolean isHasBindList() {
        return hasBindList;
    }

    public void setHasBindList(boolean hasBindList) {
        this.hasBindList = hasBindList;
    }
}
