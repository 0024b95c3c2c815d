/*
 * Lets Compose re-run SmsRetrieverScreen by calling this with a composer. The code length,
 * callback and flags are the ones captured when the function was built, and the second argument
 * Compose passes is not used.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composes SmsRetrieverScreenKt.SmsRetrieverScreen with the captured arguments.
public final class ComposeRenderFunction implements Function2 {
    public final int codeLength;
    public final Function1 callback;
    public final int changed;
    public final int defaultFlags;

    public ComposeRenderFunction(int codeLength, Function1 callback, int changed, int defaultFlags) {
        this.codeLength = codeLength;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The captured changed mask has its lowest bit set before updateChangedFlags, and
        // defaultFlags goes through unchanged.
        SmsRetrieverScreenKt.SmsRetrieverScreen(codeLength, callback,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
