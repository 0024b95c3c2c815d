/*
 * Updates a login state flag or passes text on, depending on kind. The target is a LoginViewModel
 * for kind 0 and a Function1 otherwise.
 */
package app.account.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

// kind 0: stores the boolean in the login view state; otherwise forwards the string to the callback.
public final class ToggleOrForwardHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ToggleOrForwardHandler(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            // Unboxing a null argument throws, so the state is left unchanged.
            boolean value = (Boolean) arg;
            MutableStateFlow state = ((LoginViewModel) target).state;
            LoginViewState cur = (LoginViewState) state.getValue();
            // The boolean is the third value after the current state in the copy, and the rest
            // come from the current state.
            state.setValue(LoginViewState.copy(cur, null, null, value, false, false, false, false, 123));
        } else {
            // A null string throws before the callback is reached.
            Intrinsics.checkNotNullParameter((String) arg, "it");
            ((Function1) target).invoke((String) arg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
