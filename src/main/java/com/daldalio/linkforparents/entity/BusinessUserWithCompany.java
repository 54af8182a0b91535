/*
 * Holds one company's id and name with the BusinessUser entries grouped under it. All values
 * arrive through setters rather than JSON, and setUsers stores the list it is given without
 * copying it.
 */
package com.daldalio.linkforparents.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 按机构分组的学员，仅在本地组装。
 */
public class BusinessUserWithCompany implements Serializable {

    private String companyId;

    private String companyName;

    private List<BusinessUser> users;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<BusinessUser> getUsers() {
        return users;
    }

    public void setUsers(List<BusinessUser> users) {
        this.users = users;
    }
}
