package messaging.internal;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Callback run when a message task succeeds; the argument must be an A3.a_2 or the cast fails.
 */
public final class TokenSuccessListener implements e4.e_2 {
    public final FirebaseMessaging messaging;

    public TokenSuccessListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override // e4.e_2
    public final void b(Object obj) {
        A3.a_2 message = (A3.a_2) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        FirebaseMessaging firebaseMessaging = this.messaging;
        firebaseMessaging.getClass();
        // A null message is ignored; otherwise its p field is handled before firebaseMessaging.e()
        // runs.
        if (message != null) {
            ProxyNotificationHandler.handle(message.p);
            firebaseMessaging.e();
        }
    }
}
