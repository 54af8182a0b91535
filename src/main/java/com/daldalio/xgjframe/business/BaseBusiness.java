/*
 * Base holder for per-business data, tagged with a BusinessEnum that is set at construction and
 * that BusinessManager uses as its key.
 */
package com.daldalio.xgjframe.business;

import androidx.annotation.NonNull;

/**
 * 描述：业务基类
 */
public class BaseBusiness {

    private BusinessEnum businessEnum;

    protected BaseBusiness(@NonNull BusinessEnum businessEnum) {
        this.businessEnum = businessEnum;
    }

    public BusinessEnum getBusinessEnum() {
        return businessEnum;
    }

    /**
     * Changing this after the object is stored in BusinessManager does not move its map entry.
     */
    public void setBusinessEnum(BusinessEnum businessEnum) {
        this.businessEnum = businessEnum;
    }
}
