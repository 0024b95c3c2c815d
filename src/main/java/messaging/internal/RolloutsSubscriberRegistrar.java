/*
 * An adapter whose single dependency is used differently by each interface. handle() registers it
 * with the component a provider yields, b() forwards a Bundle through it, and create() passes it
 * with the container to FirebaseMessagingRegistrar.a. The field is final, so nothing changes after
 * construction.
 */
package messaging.internal;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

/**
 * dependency's type depends on the interface used: b5.d_2 for handle(), a5.a_2 for b(), Qualified for create().
 */
public final class RolloutsSubscriberRegistrar implements ComponentFactory, c5.a_2, Deferred.DeferredHandler {
    public final Object dependency;

    public RolloutsSubscriberRegistrar(Object obj) {
        this.dependency = obj;
    }

    @Override // Deferred.DeferredHandler
    public void handle(Provider deferred) {
        ((Z5.a_2) deferred.get()).a((b5.d_2) this.dependency);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override // c5.a_2
    public void b(Bundle bundle) {
        ((a5.a_2) this.dependency).a.b(bundle);
    }

    @Override // ComponentFactory
    public Object create(ComponentContainer container) {
        // The cast to Qualified only happens here, so a dependency of another type fails when
        // create is called.
        return FirebaseMessagingRegistrar.a((Qualified) this.dependency, container);
    }
}
