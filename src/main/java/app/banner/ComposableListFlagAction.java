package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays ShowFeatureList with the captured items, isLoading flag and both callbacks when the
 * recompose scope restarts.
 */
public final /* synthetic */ class ComposableListFlagAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ Function1 onNavigate;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableListFlagAction(Modifier modifier, List items, Function1 onClick, boolean isLoading, Function1 onNavigate, int changed, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of changed forces recomposition, and defaults passes through. The argument
        // order must match ShowFeatureList, with isLoading between the two callbacks.
        FeaturesKt.ShowFeatureList(this.modifier, this.items, this.onClick, this.isLoading, this.onNavigate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
