/*
 * Data for the VZY business: a business user id, a company id and an int user role, always keyed
 * as VZY through the fixed super call.
 */
package com.daldalio.xgjframe.business.vzy;

import com.daldalio.xgjframe.business.BaseBusiness;
import com.daldalio.xgjframe.business.BusinessEnum;

/**
 * 描述：VZY业务数据
 */
public class VzyBusiness extends BaseBusiness {

    private String businessUserId;
    private String companyId;
    /**
     * Defaults to 0 until setUserRole is called.
     */
    private int userRole;

    public VzyBusiness() {
        super(BusinessEnum.VZY);
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
