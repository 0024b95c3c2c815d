package tasks;

import D.A_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import e4.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

// Passes the outcome of the first finished task on to the shared completion source.
public final class CompletionHandler implements Continuation {
    /**
     * Written only by the constructor. Every field is shared by all callers of then that were given
     * this same handler.
     */
    public final TaskCompletionSource source;
    public final AtomicBoolean done;
    public final A_2 holder;

    public CompletionHandler(TaskCompletionSource source, AtomicBoolean done, A_2 holder) {
        this.source = source;
        this.done = done;
        this.holder = holder;
    }

    @Override
    public final Object then(Task result) {
        // A result is passed on ahead of an error, and an error ahead of the empty case.
        if (result.isSuccessful()) {
            source.trySetResult(result.getResult());
        } else if (result.getException() != null) {
            source.trySetException(result.getException());
        } else if (done.getAndSet(true)) {
            // Both tasks ended without a result or an error
            ((l_2) holder.a).a.u(null);
        }
        return Tasks.forResult(null);
    }
}
