package com.daldalio.common.mvvm.base;

/**
 * ================================================
 * 实体层基类，BaseViewModel清除时调用onCleared释放资源
 * ================================================
 */
public class BaseModel {

    /**
     * Empty by default; a model holding resources overrides it to release them.
     */
    public void onCleared() {

    }
}
