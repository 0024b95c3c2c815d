/*
 * Restart lambda for NotificationPanel. It holds the modifier, load state, two callbacks and the
 * flag words. When Compose invokes it, the panel is composed again with the same captured values
 * and Unit is returned.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposablePairWithLambdaAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadState state;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ Function1 onNavigate;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposablePairWithLambdaAction(Modifier modifier, LoadState state, Function1 onClick, Function1 onNavigate, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Bit 0 of changed is set to force recomposition, and defaults is forwarded as is. The
        // Integer argument was unboxed and discarded just before this call, so a non-Integer there
        // throws ClassCastException.
        NotificationPanelKt.NotificationPanel(this.modifier, this.state, this.onClick, this.onNavigate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
