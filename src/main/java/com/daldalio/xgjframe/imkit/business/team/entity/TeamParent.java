/*
 * Gson maps this class from one parent of a student in a class team; it has getters only.
 * TeamParentItemViewModel joins appellation to the student's name for the label and uses accountId
 * to open a one-to-one chat.
 */
package com.daldalio.xgjframe.imkit.business.team.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级群中学员的家长：云信帐号、姓名、头像及与学员的关系（称谓）
 */
public class TeamParent implements Serializable {

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("appellation")
    private String appellation;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAppellation() {
        return appellation;
    }
}
