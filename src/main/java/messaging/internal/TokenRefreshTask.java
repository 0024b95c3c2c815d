package messaging.internal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshTask implements e4.f_2 {
    public final FirebaseMessaging messaging;
    public final String scope;
    public final com.google.firebase.messaging.a_2.a_3 previousToken;

    public TokenRefreshTask(FirebaseMessaging messaging, String scope, com.google.firebase.messaging.a_2.a_3 previousToken) {
        this.messaging = messaging;
        this.scope = scope;
        this.previousToken = previousToken;
    }

    @Override // e4.f_2
    public final e4.g_2 g(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        String str = this.scope;
        com.google.firebase.messaging.a_2.a_3 oldToken = this.previousToken;
        String str2 = (String) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.c(firebaseMessaging.c);
        R4.e_2 app = firebaseMessaging.a;
        app.a();
        // Only the default app gets an empty key prefix; every other app prefixes its keys with
        // app.d().
        String prefix = "[DEFAULT]".equals(app.b) ? "" : app.d();
        String version = firebaseMessaging.j_3.a();
        // Encoding and writing happen under the store's lock; a null encoding skips the write
        // entirely.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a_2.a_3.a(str2, version, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(prefix + "|T|" + str + "|*", encoded);
                // commit() writes synchronously, so the token is persisted before any NEW_TOKEN
                // intent is dispatched.
                edit.commit();
            }
        }
        // The NEW_TOKEN intent is sent only when the token differs from the previous one, and only
        // for the default app.
        if (oldToken == null || !str2.equals(oldToken.a)) {
            R4.e_2 defaultApp = firebaseMessaging.a;
            defaultApp.a();
            if ("[DEFAULT]".equals(defaultApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", str2);
                new IntentDispatcher(firebaseMessaging.c).dispatch(intent);
            }
        }
        return e4.j.e(str2);
    }
}
