/*
 * Holds a person id; the constructor takes its enum, so the same class can be stored under any
 * key, such as XGJ or XRX.
 */
package com.daldalio.xgjframe.business.xgj;

import com.daldalio.xgjframe.business.BaseBusiness;
import com.daldalio.xgjframe.business.BusinessEnum;

/**
 * 描述：校管家业务数据
 */
public class XgjBusiness extends BaseBusiness {

    // 校管家相关信息
    private String personId;

    public XgjBusiness(BusinessEnum businessEnum) {
        super(businessEnum);
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
