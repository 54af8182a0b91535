package com.daldalio.xgjframe.binding.command;

/**
 * Single-argument callback that BindingCommand.execute(T) hands its parameter to.
 */
public interface BindingConsumer<T> {
    /**
     * Command with one parameter
     *
     * @param parameter the command parameter
     */
    void call(T parameter);
}
