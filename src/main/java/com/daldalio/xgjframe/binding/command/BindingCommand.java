/*
 * Wraps either a no-argument action or a one-argument consumer, optionally guarded by a boolean
 * function that is checked on every call; with no guard, calls always go ahead.
 */
package com.daldalio.xgjframe.binding.command;

/**
 * 描述：绑定命令
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingFunction<Boolean> canExecute0;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute0 = canExecute;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute0 = canExecute;
    }

    /**
     * Does nothing for a command built with a consumer, since execute then stays null.
     */
    public void execute() {
        if (execute != null && canExecute0()) {
            execute.call();
        }
    }

    /**
     * Likewise ignored for a command built with an action only; the parameter, null included, is
     * handed to the consumer as is.
     */
    public void execute(T parameter) {
        if (consumer != null && canExecute0()) {
            consumer.call(parameter);
        }
    }

    private boolean canExecute0() {
        if (canExecute0 == null) {
            return true;
        }
        // The Boolean is auto-unboxed, so a guard that returns null throws NullPointerException.
        return canExecute0.call();
    }
}
