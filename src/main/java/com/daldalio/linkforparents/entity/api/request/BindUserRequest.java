/*
 * Request body for binding students, with the entries sent as the array student_list.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;
import com.daldalio.linkforparents.entity.api.BindUserInfo;

import java.util.List;

public class BindUserRequest {

    private String phone;

    private String code;

    @SerializedName("student_list")
    private List<BindUserInfo> bindUserList;

    @SerializedName("person_id")
    private String personId;

    /**
     * Leaves phone and code null, and Gson omits null fields by default, so the body then carries
     * only student_list.
     */
    public BindUserRequest(List<BindUserInfo> bindUserList) {
        this.bindUserList = bindUserList;
    }

    public BindUserRequest(String phone, String code, List<BindUserInfo> bindUserList) {
        this.phone = phone;
        this.code = code;
        this.bindUserList = bindUserList;
    }
}
