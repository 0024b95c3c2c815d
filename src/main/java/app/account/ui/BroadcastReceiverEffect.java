package app.account.ui;

import android.content.Context;
import android.content.IntentFilter;

// Registers the SMS receiver for the action and returns the disposable result for the effect.
public final class BroadcastReceiverEffect implements o7.Function1 {
    public final String action;
    public final Context context;
    public final String permission;
    public final T.p1_2 state;

    public BroadcastReceiverEffect(String action, Context context, String permission, T.o0_2 state) {
        this.action = action;
        this.context = context;
        this.permission = permission;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        p7.Intrinsics.f("$this$DisposableEffect", (T.M_2) scope);
        IntentFilter filter = new IntentFilter(action);
        Receiver receiver = new Receiver(state);
        // Only senders holding the given permission can deliver to the receiver.
        y1.a_2.c(context, receiver, filter, permission);
        // The returned disposable gets the same context and receiver, so leaving the effect can
        // unregister it.
        return new Disposable(context, receiver);
    }
}
