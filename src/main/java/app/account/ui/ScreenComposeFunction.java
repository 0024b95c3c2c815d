/*
 * Captures every argument of one LoginScreen call so Compose can repeat it with a new composer.
 * The view state, the four input callbacks, the event flow, the navigation callback and the
 * directions are fixed at construction, so a repeat shows the same state until a new instance is
 * built.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

// Composes LoginScreenKt.LoginScreen with the captured arguments.
public final class ScreenComposeFunction implements Function2 {
    /**
     * These are passed to LoginScreen in the order they are declared here. Swapping two Function1
     * or Function0 fields would still compile but would wire the wrong handler.
     */
    public final Modifier modifier; public final LoginViewState viewState;
    public final Function1 onIdChanged; public final Function1 onPasswordChanged;
    public final Function1 onToggle; public final Function0 onConfirm;
    public final Function0 onDismiss; public final SharedFlow events;
    public final Function1 onNavigate; public final LoginDirections callbacks;
    public final int changed; public final int defaultFlags;

    public ScreenComposeFunction(Modifier modifier, LoginViewState viewState,
            Function1 onIdChanged, Function1 onPasswordChanged,
            Function1 onToggle, Function0 onConfirm,
            Function0 onDismiss, SharedFlow events,
            Function1 onNavigate, LoginDirections callbacks,
            int changed, int defaultFlags) {
        this.modifier = modifier; this.viewState = viewState;
        this.onIdChanged = onIdChanged; this.onPasswordChanged = onPasswordChanged;
        this.onToggle = onToggle; this.onConfirm = onConfirm;
        this.onDismiss = onDismiss; this.events = events;
        this.onNavigate = onNavigate; this.callbacks = callbacks;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The changedVal argument is ignored. The captured mask, with its lowest bit set, goes
        // through updateChangedFlags, and defaultFlags is passed as captured.
        LoginScreenKt.LoginScreen(modifier, viewState, onIdChanged, onPasswordChanged,
            onToggle, onConfirm, onDismiss, events, onNavigate, callbacks,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
