/*
 * Runs work on a wrapped executor. enqueue chains each runnable after the last enqueued task,
 * while execute hands work straight to the executor with no ordering against that chain.
 */
package tasks;

import W5.n_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock;
    /**
     * The last task in the chain, read and replaced only under lock; it starts as an already
     * finished task, so the first enqueue need not wait.
     */
    public Task<?> tail;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        lock = new Object();
        tail = Tasks.forResult(null);
    }

    // Chains the work after the previously enqueued work.
    public final Task<Void> enqueue(Runnable runnable) {
        synchronized (lock) {
            // continueWithTask runs its continuation whether the earlier task succeeded or failed,
            // so one failure does not block later work.
            Task<Void> next = tail.continueWithTask(executor, new n_2(runnable));
            tail = next;
            return next;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
