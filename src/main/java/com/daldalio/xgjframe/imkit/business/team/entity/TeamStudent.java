/*
 * Gson maps this class from one student entry, and teachers come back in the same shape; each
 * entry carries its own parents list. Keys missing from the JSON leave bind false and parents
 * null, so code that reads getParents must handle null. TeamStudentHorizontalItemViewModel reads
 * only the avatar.
 */
package com.daldalio.xgjframe.imkit.business.team.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 班级群中的学员（老师也以同样的结构返回）：云信帐号、姓名、头像、是否已绑定及其家长
 */
public class TeamStudent implements Serializable {

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("bind")
    private boolean bind;

    @SerializedName("parents")
    private List<TeamParent> parents;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isBind() {
        return bind;
    }

    public List<TeamParent> getParents() {
        return parents;
    }
}
