/*
 * Replays one of two screen containers with a captured modifier, view model and callbacks object.
 * The view model and callbacks are stored as ViewModel and Object and cast only when invoked, so
 * they must match the kind chosen at construction or the call throws ClassCastException.
 */
package app.account.ui;

import app.ui.appinfo.AppInfoDirections;
import app.ui.appinfo.AppInfoScreenKt;
import app.ui.appinfo.AppInfoViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;

// kind 0: composes the SMS request screen container; otherwise the app info screen container.
public final class ScreenComposeFunctionWithState implements Function2 {
    public final int kind;
    public final Modifier modifier; public final ViewModel viewModel;
    public final Object callbacks;
    public final int changed; public final int defaultFlags;

    /**
     * The kind is the last constructor argument, after the Compose flags.
     */
    public ScreenComposeFunctionWithState(Modifier modifier, ViewModel viewModel,
            Object callbacks, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier; this.viewModel = viewModel;
        this.callbacks = callbacks; this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Only kind 0 selects the SMS request container, which needs an SmsRequestViewModel and
        // SmsRequestDirections.
        if (kind == 0) {
            SmsRequestScreenKt.SmsRequestScreenContainer(modifier, (SmsRequestViewModel) viewModel,
                (app.account.ui.SmsRequestDirections) callbacks,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        } else {
            // For any other kind the captured view model is the app info screen's.
            AppInfoScreenKt.AppInfoScreenContainer(modifier, (AppInfoViewModel) viewModel,
                (AppInfoDirections) callbacks,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
