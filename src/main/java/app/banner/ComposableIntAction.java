package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays SpacedButtonRow when its recompose scope restarts.
 */
public final /* synthetic */ class ComposableIntAction implements Function2 {
    public final /* synthetic */ Modifier scope;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int flags;

    public /* synthetic */ ComposableIntAction(Modifier scope, int changed, int flags) {
        this.scope = scope;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // Setting bit 0 of changed forces recomposition. The flags value is passed through as
        // given.
        NavigationScreens.SpacedButtonRow(this.scope, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
