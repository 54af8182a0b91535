/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): runs task items one
 * after another on the main thread. An item ends with setResult (the next one starts) or setError (the queue
 * stops and reports the error); once the queue has ended, items are detached (getQueue() is null) and later
 * results or errors of theirs are ignored. */
package com.baijiayun.blive.utils;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.blive.context.BLiveError;

import java.util.ArrayList;
import java.util.List;

public class SDKTaskQueue {

    public enum TaskQueueState {
        Initial,
        Running,
        Finished,
        Error,
        Stopped
    }

    public interface BTaskQueueListener {
        void onComplete(SDKTaskQueue queue);

        void onError(SDKTaskQueue queue, BLiveError error);
    }

    public interface BTaskItemListener {
        void onResult(TaskItem<?> item, Object result);

        void onError(TaskItem<?> item, BLiveError error);
    }

    public abstract static class TaskItem<T> {

        private final BTaskItemListener itemListener;
        private SDKTaskQueue queue;

        public TaskItem(BTaskItemListener itemListener) {
            this.itemListener = itemListener;
        }

        public abstract void run();

        public void onCancel() {
        }

        public String getTaskName() {
            return getClass().getSimpleName();
        }

        public SDKTaskQueue getQueue() {
            return queue;
        }

        public void setResult(T result) {
            SDKTaskQueue q = queue;
            if (q == null) return;
            if (itemListener != null) itemListener.onResult(this, result);
            q.onItemDone(this);
        }

        public void setError(BLiveError error) {
            SDKTaskQueue q = queue;
            if (q == null) return;
            if (itemListener != null) itemListener.onError(this, error);
            q.onItemError(this, error);
        }
    }

    private final BTaskQueueListener listener;
    private final List<TaskItem<?>> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskQueueState state = TaskQueueState.Initial;
    private int current = -1;

    public SDKTaskQueue(BTaskQueueListener listener) {
        this.listener = listener;
    }

    public void addTaskItem(TaskItem<?> item) {
        items.add(item);
    }

    public TaskQueueState getState() {
        return state;
    }

    public void start() {
        if (state != TaskQueueState.Initial) return;
        state = TaskQueueState.Running;
        for (TaskItem<?> item : items) item.queue = this;
        handler.post(this::runNext);
    }

    public void stop() {
        if (state != TaskQueueState.Running) return;
        state = TaskQueueState.Stopped;
        detach();
    }

    private void runNext() {
        if (state != TaskQueueState.Running) return;
        current++;
        if (current >= items.size()) {
            state = TaskQueueState.Finished;
            detach();
            if (listener != null) listener.onComplete(this);
            return;
        }
        items.get(current).run();
    }

    private void onItemDone(TaskItem<?> item) {
        if (state != TaskQueueState.Running || items.indexOf(item) != current) return;
        handler.post(this::runNext);
    }

    private void onItemError(TaskItem<?> item, BLiveError error) {
        if (state != TaskQueueState.Running) return;
        state = TaskQueueState.Error;
        detach();
        if (listener != null) listener.onError(this, error);
    }

    /** 结束后取消每个任务并解除其与队列的关联 */
    private void detach() {
        for (TaskItem<?> item : items) {
            item.queue = null;
            item.onCancel();
        }
    }
}
