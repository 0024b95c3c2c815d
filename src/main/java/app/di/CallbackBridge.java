package app.di;

import com.calralix.nifapp.android.MainActivity;

// Forwards a successful result to the wrapped function.
public final class CallbackBridge implements e4.e_2 {
    public final o7.l_2 delegate;

    public CallbackBridge(C6.f_2 function1) {
        delegate = function1;
    }

    @Override
    public final void b(Object obj) {
        // The marker is read before the value is passed on.
        int marker = MainActivity.initMarker;
        // Every value that reaches b is handed to the function unchanged.
        delegate.j(obj);
    }
}
