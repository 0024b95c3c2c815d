/*
 * payload is used in two unrelated roles. As an n0.i_2, it is an n0.q_2 whose fields define a
 * two-part function of x. As a SuccessContinuation, it is a string for which a "U" operation is
 * queued on the given TopicsSubscriber. Using the wrong role fails the cast.
 */
package messaging.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

public final class CurveTransform implements SuccessContinuation, n0.i_2 {
    public final Object payload;

    public CurveTransform(Object obj) {
        this.payload = obj;
    }

    @Override // n0.i_2
    public double f(double x) {
        n0.q_2 params = (n0.q_2) this.payload;
        double d2 = params.b;
        double d3 = params.e;
        if (x >= d3) {
            // For example, with a=2, b=1, c=0, f=0 and e=0.5, x=1 takes this branch and gives 1.
            return Math.pow((d2 * x) + params.c, params.a) + params.f;
        }
        // Below e the result is linear. With d=2, g=0 and x=0.25, it returns 0.5.
        return (x * params.d) + params.g;
    }

    @Override // SuccessContinuation
    public Task then(Object obj) {
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        com.google.firebase.messaging.Store store = FirebaseMessaging.store;
        subscriber.getClass();
        TopicOperation operation = new TopicOperation("U", (String) this.payload);
        Task task = subscriber.scheduleTopicOperation(operation);
        // The operation is scheduled before the sync starts, and the task returned is the one from
        // scheduling.
        subscriber.startTopicsSyncIfNecessary();
        return task;
    }
}
