/*
 * Carries a page's request to open a native screen; goActivity loads className, launches it only
 * if it is exported, and copies each params entry into the Bundle as a string extra.
 */
package com.daldalio.xgjframe.webkit.entity.request;

import java.util.Map;

/**
 * 跳转原生页面的参数，如 {"className":"com.xxx.SomeActivity","params":{"key":"value"},"result":"cb"}
 */
public class GoActivityRequest extends BaseH5Request {

    private String className;               // 要打开的Activity的完整类名
    private Map<String, String> params;     // 以字符串extra传给该Activity

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
