package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ItemRow with the captured list when the recompose scope restarts.
 */
public final /* synthetic */ class ComposableListAction implements Function2 {
    public final /* synthetic */ Modifier scope;
    public final /* synthetic */ List list;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int flags;

    public /* synthetic */ ComposableListAction(Modifier scope, List list, int changed, int flags) {
        this.scope = scope;
        this.list = list;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // Setting bit 0 of changed forces recomposition. The list is passed as the same reference
        // that was captured.
        WeightedRowKt.ItemRow(this.scope, this.list, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
