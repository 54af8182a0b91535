package com.daldalio.xgjframe.binding.command;

/**
 * @param <T> result type
 */
public interface BindingFunction<T> {
    /**
     * Command with no parameters
     *
     * @return the result
     */
    T call();
}
