/*
 * payload serves four roles, chosen by the interface the caller uses. For a Provider, it is a
 * b5.c_2 holder that receives the provided component. For a Task, it is a CountDownLatch. For
 * n0.i_2, it is an n0.q_2. For a success result, it is a string for which an "S" operation is
 * queued. A mismatched payload throws ClassCastException.
 */
package messaging.internal;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

import java.util.concurrent.CountDownLatch;

public final class NativeComponentListener implements SuccessContinuation, Deferred.DeferredHandler, Continuation, n0.i_2 {
    public final Object payload;

    public NativeComponentListener(Object obj) {
        this.payload = obj;
    }

    @Override // Deferred.DeferredHandler
    public void handle(Provider deferred) {
        b5.c_2 holder = (b5.c_2) this.payload;
        holder.getClass();
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provided value is cast to b5.a_2 and set on holder.b after the optional log line.
        holder.b.set((b5.a_2) deferred.get());
    }

    @Override // Continuation
    public Object then(Task task) {
        ((CountDownLatch) this.payload).countDown();
        return null;
    }

    @Override // n0.i_2
    public double f(double x) {
        n0.q_2 params = (n0.q_2) this.payload;
        double d2 = params.b;
        double d3 = params.e;
        double d4 = params.d;
        // The threshold is e*d rather than e. For example, with a=1, b=2, c=0, d=4 and e=0.5, the
        // threshold is 2: x=3 gives 1.5 and x=1 gives 0.25.
        return x >= d3 * d4 ? (Math.pow(x, 1.0d / params.a) - params.c) / d2 : x / d4;
    }

    @Override // SuccessContinuation
    public Task then(Object obj) {
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        com.google.firebase.messaging.Store store = FirebaseMessaging.store;
        subscriber.getClass();
        TopicOperation operation = new TopicOperation("S", (String) this.payload);
        Task task = subscriber.scheduleTopicOperation(operation);
        subscriber.startTopicsSyncIfNecessary();
        // The "S" operation is scheduled before the sync starts, and the scheduling task is
        // returned.
        return task;
    }
}
