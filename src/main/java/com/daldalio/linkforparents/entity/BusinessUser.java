/*
 * Student record that Gson reads from JSON. Snake_case keys map to fields through SerializedName,
 * and the unannotated fields id, appellation, avatar, gender and selected take keys equal to their
 * names. Keys missing from the JSON leave fields at Java defaults: null strings, gender 0 and
 * false booleans. Most fields have only getters; appellation, isDefault and selected also have
 * setters, so screens can change them after parsing. The class is Serializable, so an instance can
 * pass through Java serialization whole.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 学员（机构里的业务用户）。selected 只在选择学员的界面本地使用，接口不返回。
 */
public class BusinessUser implements Serializable {

    private String id;

    @SerializedName("business_user_id")
    private String businessUserId;

    @SerializedName("person_id")
    private String personId;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("nick_name")
    private String nickname;

    private String appellation;

    private String avatar;

    /**
     * The value is 0 when the key is absent.
     */
    private int gender;

    /**
     * The field is named isDefault, with getter isDefault() and setter setDefault(); it maps to
     * the JSON key is_default.
     */
    @SerializedName("is_default")
    private boolean isDefault;

    /**
     * The field is read through isGathered() and is false when the key is absent.
     */
    @SerializedName("is_gathered")
    private boolean gathered;

    @SerializedName("face_photo")
    private String facePhoto;

    /**
     * Gson does not exclude this field, so a "selected" key in the JSON would set it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isGathered() {
        return gathered;
    }

    public String getFacePhoto() {
        return facePhoto;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
