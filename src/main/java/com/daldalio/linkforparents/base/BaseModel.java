package com.daldalio.linkforparents.base;

/**
 * @name BaseModel
 * @description 实体层基类
 */
public class BaseModel implements IModel{

    /**
     * Empty by default; subclasses holding resources override it to release them.
     */
    @Override
    public void onCleared() {

    }
}
