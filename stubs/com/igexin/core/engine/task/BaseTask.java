package com.igexin.core.engine.task;

/**
 * Stand-in for the push SDK's task base: a unit of work with a type id that TaskDispatcher runs
 * through runTask().
 */
public abstract class BaseTask {
    protected boolean cancelled;
    private final int typeId;

    public BaseTask(int typeId) {
        this.typeId = typeId;
    }

    public void runTask() throws Exception {
    }

    public int getTypeId() {
        return typeId;
    }

    public void cancel() {
        cancelled = true;
    }

    protected void onFinish() {
    }

    public void release() {
    }
}
