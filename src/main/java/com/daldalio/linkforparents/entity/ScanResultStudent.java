/*
 * Student record parsed by Gson from person_id, person_name, company_name and avatar. title is the
 * only field with a setter, so it can be overwritten locally after parsing, while the rest stay as
 * received.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanResultStudent implements Serializable {

    @SerializedName("person_id")
    private String personId;

    @SerializedName("person_name")
    private String personName;

    @SerializedName("company_name")
    private String companyName;

    private String avatar;

    private String title;

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
