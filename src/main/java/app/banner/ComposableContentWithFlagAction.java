/*
 * Restart lambda for pointSection. It holds the modifier, load state, click callback and flag
 * words captured at the first composition. When Compose invokes it with a composer, it calls
 * pointSection again with the same values.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableContentWithFlagAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadState state;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableContentWithFlagAction(Modifier modifier, LoadState state, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Bit 0 of changed is set to force recomposition. The argument order mirrors pointSection,
        // with the composer after the callback and the two flag words last.
        BillingScreensKt.pointSection(this.modifier, this.state, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
