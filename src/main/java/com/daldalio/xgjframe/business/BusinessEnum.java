/*
 * Identifies each business kind; used as the BusinessManager map key.
 */
package com.daldalio.xgjframe.business;

/**
 * 描述：业务枚举
 */
public enum BusinessEnum {
    NORMAL,
    XGJ,
    XRX,
    FUTURE_CLOUD,
    VZY
}
