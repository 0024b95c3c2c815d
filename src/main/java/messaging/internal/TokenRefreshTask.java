/*
 * A continuation run after a new token arrives. It saves the token in a SharedPreferences-backed
 * store under a key built from the app and scope, then dispatches a NEW_TOKEN intent if the token
 * changed and the app is the default one. It finally returns a completed task holding the token.
 * The store write happens under the store's monitor, so writes that lock the same store do not
 * interleave.
 */
package messaging.internal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshTask implements SuccessContinuation {
    public final FirebaseMessaging messaging;
    public final String scope;
    public final com.google.firebase.messaging.Store.Token previousToken;

    public TokenRefreshTask(FirebaseMessaging messaging, String scope, com.google.firebase.messaging.Store.Token previousToken) {
        this.messaging = messaging;
        this.scope = scope;
        this.previousToken = previousToken;
    }

    @Override // SuccessContinuation
    public final Task then(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        String scope = this.scope;
        com.google.firebase.messaging.Store.Token oldToken = this.previousToken;
        String token = (String) obj;
        com.google.firebase.messaging.Store store = FirebaseMessaging.getStore(firebaseMessaging.context);
        FirebaseApp app = firebaseMessaging.firebaseApp;
        app.checkNotDeleted();
        // Only the default app gets an empty key prefix; every other app prefixes its keys with
        // app.getPersistenceKey().
        String prefix = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
        String version = firebaseMessaging.metadata.getAppVersionCode();
        // The lock covers both the encoding and the edit. The store object is the one
        // FirebaseMessaging.getStore returns for this context.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.Store.Token.encode(token, version, System.currentTimeMillis());
            // If Token.encode returns null for the token, version and current time, the write is
            // skipped entirely, but the rest still runs.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.store.edit();
                // For example, the default app with scope "*" gets the key "|T|*|*". Any other app
                // has its persistence key in front.
                edit.putString(prefix + "|T|" + scope + "|*", encoded);
                // commit() writes synchronously while the lock is held, and its boolean result is
                // ignored.
                edit.commit();
            }
        }
        // A null previous token counts as changed, so a first token always reaches the default-app
        // check. A token equal to the previous one skips it.
        if (oldToken == null || !token.equals(oldToken.token)) {
            FirebaseApp defaultApp = firebaseMessaging.firebaseApp;
            defaultApp.checkNotDeleted();
            // Non-default apps still store the token but never dispatch the NEW_TOKEN intent.
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentDispatcher(firebaseMessaging.context).dispatch(intent);
            }
        }
        // The new token is returned even when encode produced null and nothing was stored.
        return Tasks.forResult(token);
    }
}
