/*
 * Constants named after the Activity lifecycle stages, listed in the order those stages run.
 */
package com.daldalio.xgjframe.base;

/**
 * ViewModel通知页面的生命周期类事件，XgjMvvmActivity通过getUC().getActivityEventData()接收
 */
public enum BaseActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
