package messaging.internal;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements w5.b_2 {
    public final FirebaseMessaging.a_2 autoInit;

    public AutoInitListener(FirebaseMessaging.a_2 autoInit) {
        this.autoInit = autoInit;
    }

    @Override // w5.b_2
    public final void a(w5.a_2 event) {
        FirebaseMessaging.a_2 init = this.autoInit;
        // Events are acted on only while init.b() is true; otherwise they are ignored.
        if (init.b()) {
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
            init.this$0.g();
        }
    }
}
