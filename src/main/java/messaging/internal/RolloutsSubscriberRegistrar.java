package messaging.internal;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

/**
 * dependency's type depends on the interface used: b5.d_2 for a(), a5.a_2 for b(), Y4.s_2 for c().
 */
public final class RolloutsSubscriberRegistrar implements Y4.e_2, c5.a_2, z5.a_2.a_3 {
    public final Object dependency;

    public RolloutsSubscriberRegistrar(Object obj) {
        this.dependency = obj;
    }

    @Override // z5.a_2.a_3
    public void a(z5.b_2 deferred) {
        ((Z5.a_2) deferred.get()).a((b5.d_2) this.dependency);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override // c5.a_2
    public void b(Bundle bundle) {
        ((a5.a_2) this.dependency).a.b(bundle);
    }

    @Override // Y4.e_2
    public Object c(Y4.t_2 container) {
        // Delegates component creation to the registrar's static factory.
        return FirebaseMessagingRegistrar.a((Y4.s_2) this.dependency, container);
    }
}
