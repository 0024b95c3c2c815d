/*
 * A Firebase event handler that, on each event, checks whether the wrapped AutoInit is enabled. If
 * it is, it asks the FirebaseMessaging instance that owns that AutoInit to start a sync if one is
 * needed.
 */
package messaging.internal;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements EventHandler {
    public final FirebaseMessaging.AutoInit autoInit;

    public AutoInitListener(FirebaseMessaging.AutoInit autoInit) {
        this.autoInit = autoInit;
    }

    @Override // EventHandler
    public final void handle(Event event) {
        FirebaseMessaging.AutoInit init = this.autoInit;
        // Events are acted on only while init.isEnabled() is true; otherwise they are ignored.
        if (init.isEnabled()) {
            com.google.firebase.messaging.Store store = FirebaseMessaging.store;
            // this$0 is the FirebaseMessaging object enclosing the AutoInit, so the sync runs on
            // the instance this setting belongs to.
            init.this$0.startSyncIfNecessary();
        }
    }
}
