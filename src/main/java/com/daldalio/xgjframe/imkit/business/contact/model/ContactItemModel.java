/*
 * Turns the contact array from the business server, already parsed by Gson into maps, into typed
 * role entries by writing each element back to a JSON tree and reading it as ContactItemModel;
 * null input gives an empty list.
 */
package com.daldalio.xgjframe.imkit.business.contact.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录中联系人（老师）的角色信息，来自业务服务器的联系人列表
 */
public class ContactItemModel {

    /**
     * Read from either business_user_id or user_id; written back as business_user_id.
     */
    @SerializedName(value = "business_user_id", alternate = {"user_id"})
    public String businessUserId;

    /**
     * 角色，如"班主任"、"语文老师"
     */
    @SerializedName("teacher_roles")
    public List<String> teacherRoles = new ArrayList<>();

    /**
     * 服务器返回的联系人数组（Gson解析成的Map列表）转成角色信息列表
     */
    public static List<ContactItemModel> fromJsonArray(ArrayList<?> array) {
        List<ContactItemModel> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        Gson gson = new Gson();
        for (Object item : array) {
            ContactItemModel model = gson.fromJson(gson.toJsonTree(item), ContactItemModel.class);
            if (model != null) {
                // Keeps every returned model's role list non-null, e.g. when an entry carries
                // teacher_roles as null.
                if (model.teacherRoles == null) {
                    model.teacherRoles = new ArrayList<>();
                }
                result.add(model);
            }
        }
        return result;
    }
}
