package com.igexin.core.engine.dispatch;

import com.igexin.core.engine.task.BaseTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the push SDK's task dispatcher: enqueue queues a task and wakeUp hands the queued
 * tasks, in order, to one background thread that runs them. A task that throws is dropped.
 */
public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final LinkedBlockingQueue<BaseTask> queue = new LinkedBlockingQueue<BaseTask>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean enqueue(BaseTask task) {
        return queue.offer(task);
    }

    public void wakeUp() {
        BaseTask task;
        while ((task = queue.poll()) != null) {
            BaseTask next = task;
            worker.execute(() -> {
                try {
                    next.runTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
