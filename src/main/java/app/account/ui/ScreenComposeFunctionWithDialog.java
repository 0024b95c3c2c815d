/*
 * Holds the arguments of one SmsLoginScreen call: the state, the code, login and resend handlers,
 * the event flow and the navigation directions. It replays that call with the composer Compose
 * passes, and nothing is recomputed, so a repeat renders the state captured at construction.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

// Composes SmsLoginScreenKt.SmsLoginScreen with the captured arguments.
public final class ScreenComposeFunctionWithDialog implements Function2 {
    public final Modifier modifier; public final SmsLoginViewState viewState;
    /**
     * The two Function0 handlers share a type, so the constructor accepts them in either order;
     * keep onLoginClick before onResendClick.
     */
    public final Function1 onOtpChanged; public final Function0 onLoginClick;
    public final Function0 onResendClick; public final SharedFlow eventFlow;
    public final Function1 onNavigate;
    public final SmsLoginDirections navigation;
    public final int changed; public final int defaultFlags;

    public ScreenComposeFunctionWithDialog(Modifier modifier, SmsLoginViewState viewState,
            Function1 onOtpChanged, Function0 onLoginClick,
            Function0 onResendClick, SharedFlow eventFlow,
            Function1 onNavigate, SmsLoginDirections navigation,
            int changed, int defaultFlags) {
        this.modifier = modifier; this.viewState = viewState;
        this.onOtpChanged = onOtpChanged; this.onLoginClick = onLoginClick;
        this.onResendClick = onResendClick; this.eventFlow = eventFlow;
        this.onNavigate = onNavigate; this.navigation = navigation;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The second invoke argument is unused, and the captured changed mask has its lowest bit
        // set before updateChangedFlags.
        SmsLoginScreenKt.SmsLoginScreen(modifier, viewState, onOtpChanged, onLoginClick,
            onResendClick, eventFlow, onNavigate, navigation,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
