/*
 * Restart lambda for ItemRow. It keeps the modifier, the list and the flag words, and each call
 * from Compose composes ItemRow again with that same list reference.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableListAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ List list;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableListAction(Modifier modifier, List list, int changed, int defaults) {
        this.modifier = modifier;
        this.list = list;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of changed makes ItemRow recompose instead of skipping. defaults passes
        // through unchanged.
        WeightedRowKt.ItemRow(this.modifier, this.list, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
