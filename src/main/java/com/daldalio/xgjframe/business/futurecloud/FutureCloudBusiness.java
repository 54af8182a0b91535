/*
 * Data for the FUTURE_CLOUD business: a business user id and a company id, always keyed as
 * FUTURE_CLOUD through the fixed super call.
 */
package com.daldalio.xgjframe.business.futurecloud;

import com.daldalio.xgjframe.business.BaseBusiness;
import com.daldalio.xgjframe.business.BusinessEnum;

/**
 * 描述：FUTURE_CLOUD业务数据
 */
public class FutureCloudBusiness extends BaseBusiness {
    public FutureCloudBusiness() {
        super(BusinessEnum.FUTURE_CLOUD);
    }

    /**
     * Both ids stay null until their setters are called.
     */
    private String businessUserId;
    private String companyId;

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
}
