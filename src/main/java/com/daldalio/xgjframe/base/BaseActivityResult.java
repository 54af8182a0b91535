/*
 * Immutable carrier for the three onActivityResult arguments, so a result can be passed on as one
 * object; the fields are set once in the constructor and only read afterwards.
 */
package com.daldalio.xgjframe.base;

import android.content.Intent;

/**
 * 页面返回结果，对应onActivityResult的三个参数
 */
public class BaseActivityResult {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public BaseActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * May be null, as in onActivityResult.
     */
    public Intent getData() {
        return data;
    }
}
