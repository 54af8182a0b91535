package com.daldalio.xgjframe.imkit.api.model;

/**
 * Test success before reading code, since result may be filled on either outcome.
 */
public interface SimpleCallback<T> {

    /**
     * 获取数据结果回调
     *
     * @param success 成功或失败
     * @param result  存放结果（成功和失败都可选择的存放）
     * @param code    失败的 code
     */
    void onResult(boolean success, T result, int code);

}
