package com.daldalio.xgjframe.binding.command;

/**
 * 描述：Action
 */
public interface BindingAction {

    /**
     * Action
     */
    void call();

}
