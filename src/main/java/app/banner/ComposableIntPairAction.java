/*
 * Holds only a modifier and the two flag words. When Compose invokes it with a composer and an
 * Integer, it calls ShowFeaturePreview again with them and returns Unit.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ShowFeaturePreview with the captured modifier when the recompose scope restarts.
 */
public final /* synthetic */ class ComposableIntPairAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableIntPairAction(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Bit 0 of changed is forced on so the preview recomposes rather than skips. defaults is
        // forwarded unchanged so parameters left at their defaults stay defaulted.
        FeaturesKt.ShowFeaturePreview(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
