/*
 * Repeats a LoginScreenContainer call with the modifier, view model and directions captured at
 * construction, using whichever composer Compose supplies. The second invoke argument is ignored.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

// Composes LoginScreenKt.LoginScreenContainer with the captured arguments.
public final class ComposeStateFunction implements Function2 {
    /**
     * The fields are final, so the container is re-run with the values given to the constructor.
     */
    public final Modifier modifier; public final LoginViewModel viewModel;
    public final LoginDirections callbacks;
    public final int changed; public final int defaultFlags;

    public ComposeStateFunction(Modifier modifier, LoginViewModel viewModel,
            LoginDirections callbacks, int changed, int defaultFlags) {
        this.modifier = modifier; this.viewModel = viewModel;
        this.callbacks = callbacks; this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The lowest bit of the captured changed mask is set before updateChangedFlags adjusts it.
        LoginScreenKt.LoginScreenContainer(modifier, viewModel, callbacks,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
