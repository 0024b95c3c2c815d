/*
 * Restart block for the PointScreen composable: it captures every argument of one call and, when
 * the runtime invokes it with a Composer, calls PointScreen again with those same values. The
 * second invoke argument is ignored and Unit is returned.
 */
package app.point;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

public final class ComposeContentLambda implements Function2 {
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function1 onError;
    public final PointDirections state;
    public final int $changed;
    public final int $default;
    public final Modifier host;
    public final Navigator navigator;
    public final SharedFlow flow;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // ORing in 1 sets the lowest flag bit before updateChangedFlags adjusts the mask, so a
        // $changed of 0b0110 goes in as 0b0111; $default is forwarded untouched, so parameters
        // defaulted on the first call stay defaulted.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Many parameters share the type Function0, so this order must match PointScreen's
        // parameter list exactly; a swap would still compile.
        PointScreenKt.PointScreen(this.host, this.navigator, this.flow, this.onBack, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.onError, this.state, $composer, $dirty, this.$default);
        return Unit.INSTANCE;
    }

    public ComposeContentLambda(Modifier host, Navigator navigator, SharedFlow flow, Function0 onBack, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Function1 onError, PointDirections state, int $changed, int $default) {
        this.host = host;
        this.navigator = navigator;
        this.flow = flow;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onError = onError;
        this.state = state;
        this.$changed = $changed;
        this.$default = $default;
    }
}
