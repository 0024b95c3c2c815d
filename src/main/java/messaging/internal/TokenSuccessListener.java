package messaging.internal;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Callback run when a message task succeeds; the argument must be a CloudMessage or the cast fails.
 */
public final class TokenSuccessListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public TokenSuccessListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        CloudMessage message = (CloudMessage) obj;
        com.google.firebase.messaging.Store store = FirebaseMessaging.store;
        FirebaseMessaging firebaseMessaging = this.messaging;
        firebaseMessaging.getClass();
        // A null message is ignored; otherwise its intent is handled before firebaseMessaging.e()
        // runs.
        if (message != null) {
            ProxyNotificationHandler.handle(message.getIntent());
            firebaseMessaging.e();
        }
    }
}
