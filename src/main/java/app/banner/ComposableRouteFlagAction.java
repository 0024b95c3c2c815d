package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model2.Feature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays showFeatureItem with the captured feature, enabled flag and both callbacks when the
 * recompose scope restarts.
 */
public final /* synthetic */ class ComposableRouteFlagAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Feature feature;
    public final /* synthetic */ Function1 onFirst;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onSecond;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableRouteFlagAction(Modifier modifier, Feature feature, Function1 onFirst, boolean enabled, Function1 onSecond, int changed, int defaults) {
        this.modifier = modifier;
        this.feature = feature;
        this.onFirst = onFirst;
        this.enabled = enabled;
        this.onSecond = onSecond;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of changed forces recomposition, and defaults passes through. The argument
        // order must match showFeatureItem, with enabled between the two callbacks.
        FeaturesKt.showFeatureItem(this.modifier, this.feature, this.onFirst, this.enabled, this.onSecond, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
