package com.daldalio.linkforparents.base;

/**
 * @name IModel
 */

public interface IModel {

    /**
     * model 层资源回收
     */
    void onCleared();


}
