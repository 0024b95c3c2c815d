/*
 * Holds the arguments of one SmsLoginScreenContainer call so Compose can repeat that call with a
 * fresh composer. The changedVal argument it receives is ignored, and the captured changed mask is
 * used instead.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

// Composes SmsLoginScreenKt.SmsLoginScreenContainer with the captured arguments.
public final class ComposeScreenFunction implements Function2 {
    /**
     * These are set at construction and never reassigned, so every invocation composes with the
     * same modifier, view model, directions and account ID.
     */
    public final Modifier modifier; public final SmsLoginViewModel viewModel;
    public final SmsLoginDirections navigation; public final String accountId;
    public final int changed; public final int defaultFlags;

    public ComposeScreenFunction(Modifier modifier, SmsLoginViewModel viewModel,
            SmsLoginDirections navigation, String accountId,
            int changed, int defaultFlags) {
        this.modifier = modifier; this.viewModel = viewModel;
        this.navigation = navigation; this.accountId = accountId;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Sets the lowest bit of the captured mask before updateChangedFlags; defaultFlags is
        // passed as captured.
        SmsLoginScreenKt.SmsLoginScreenContainer(modifier, viewModel, navigation, accountId,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
