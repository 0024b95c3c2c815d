/*
 * A Runnable that carries two untyped operands plus a kind, so one class can be queued for three
 * unrelated jobs. run() casts primary and secondary to the types the chosen branch expects.
 */
package messaging.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * kind picks the branch: 0 completes a task source from FirebaseMessaging.blockingGetToken(), 1 runs a processor,
 * any other value delegates to a6.f_2.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The constructor takes primary, kind, secondary, which differs from the field order.
     */
    public DispatchRunnable(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                TaskCompletionSource completionSource = (TaskCompletionSource) secondary;
                com.google.firebase.messaging.Store store = FirebaseMessaging.store;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) primary;
                firebaseMessaging.getClass();
                try {
                    // blockingGetToken blocks whichever thread runs this Runnable. Any Exception
                    // it throws is caught and passed to completionSource.a.r(e), so run() does not
                    // rethrow it.
                    completionSource.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    completionSource.a.r(e);
                    return;
                }
            case 1:
                R5.k_2 processor = (R5.k_2) primary;
                U5.b_2 result = processor.b((T5.h_2) secondary);
                // A null result from processor.b(...) is dropped. Only non-null results go through
                // processor.b.add.
                if (result != null) {
                    processor.b.add(result);
                    return;
                }
                return;
            default:
                ((a6.f_2) primary).a((a6.e_2) secondary);
                return;
        }
    }
}
