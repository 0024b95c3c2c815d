/*
 * Joins two tasks into one result task through a shared completion source and a single
 * CompletionHandler attached to both tasks.
 */
package tasks;

import D.A_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import e4.l_2;
import e4.z_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskBridge {
    public static final x2.b_2 key = new x2.b_2();

    // Resolves the returned task from whichever of the two tasks completes first.
    public static z_2 combine(Task taskA, z_2 taskB) {
        A_2 holder = new A_2(3);
        TaskCompletionSource source = new TaskCompletionSource<>((l_2) holder.a);
        AtomicBoolean done = new AtomicBoolean(false);
        // One handler and one done flag serve both tasks; trySetResult and trySetException ignore
        // calls once the source has completed, so the task that finishes later cannot overwrite
        // the first outcome.
        CompletionHandler handler = new CompletionHandler(source, done, holder);
        taskA.continueWithTask(key, handler);
        taskB.continueWithTask(key, handler);
        return source.a;
    }
}
