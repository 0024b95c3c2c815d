package app.di;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Forwards a successful result to the wrapped function.
public final class CallbackBridge implements OnSuccessListener {
    public final Function1 delegate;

    public CallbackBridge(Function1 function1) {
        delegate = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every value that reaches onSuccess is handed to the function unchanged.
        delegate.invoke(obj);
    }
}
