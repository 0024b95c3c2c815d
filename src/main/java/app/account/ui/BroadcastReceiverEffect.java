package app.account.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

// Registers the SMS receiver for the action and returns the disposable result for the effect.
public final class BroadcastReceiverEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final String action;
    public final Context context;
    public final String permission;
    public final State<ActivityResultLauncher<Intent>> state;

    public BroadcastReceiverEffect(String action, Context context, String permission, State<ActivityResultLauncher<Intent>> state) {
        this.action = action;
        this.context = context;
        this.permission = permission;
        this.state = state;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        IntentFilter filter = new IntentFilter(action);
        SmsConsentReceiver receiver = new SmsConsentReceiver(state);
        // Only senders holding the given permission can deliver to the receiver.
        // The sender is Google Play services, another app, so the receiver is exported.
        ContextCompat.registerReceiver(context, receiver, filter, permission, null, ContextCompat.RECEIVER_EXPORTED);
        // The returned disposable gets the same context and receiver, so leaving the effect can
        // unregister it.
        return new ReceiverDisposable(context, receiver);
    }
}
