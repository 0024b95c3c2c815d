package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.Feature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays ShowFeatureItem with the captured feature, isLoading flag and both callbacks when the
 * recompose scope restarts.
 */
public final /* synthetic */ class ComposableRouteFlagAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Feature feature;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ Function1 navigateTo;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableRouteFlagAction(Modifier modifier, Feature feature, Function1 onClick, boolean isLoading, Function1 navigateTo, int changed, int defaults) {
        this.modifier = modifier;
        this.feature = feature;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.navigateTo = navigateTo;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of changed forces recomposition, and defaults passes through. The argument
        // order must match ShowFeatureItem, with isLoading between the two callbacks.
        FeaturesKt.ShowFeatureItem(this.modifier, this.feature, this.onClick, this.isLoading, this.navigateTo, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
