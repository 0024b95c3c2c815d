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

    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 0:
                TaskCompletionSource completionSource = (TaskCompletionSource) obj;
                com.google.firebase.messaging.Store store = FirebaseMessaging.store;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                firebaseMessaging.getClass();
                try {
                    completionSource.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    completionSource.a.r(e);
                    return;
                }
            case 1:
                R5.k_2 processor = (R5.k_2) obj2;
                U5.b_2 result = processor.b((T5.h_2) obj);
                // A null result is dropped rather than added.
                if (result != null) {
                    processor.b.add(result);
                    return;
                }
                return;
            default:
                ((a6.f_2) obj2).a((a6.e_2) obj);
                return;
        }
    }
}
