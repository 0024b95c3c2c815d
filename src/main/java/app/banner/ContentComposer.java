/*
 * Replays a FeatureList call for recomposition, keeping the modifier, the features state and both
 * callbacks from the first call and passing them back with the Composer given to invoke.
 */
package app.banner;

import app.model.LoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentComposer implements Function2 {
    /**
     * Passed to FeatureList as given; nothing here checks whether it holds a loaded value.
     */
    public final LoadState features;
    public final Function1 onUrl;
    public final Function1 onNav;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ContentComposer(Modifier modifier, LoadState features, Function1 onUrl, Function1 onNav, int changed, int defaults) {
        this.modifier = modifier;
        this.features = features;
        this.onUrl = onUrl;
        this.onNav = onNav;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is unboxed and ignored; a value of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The low bit is forced on in the changed flags before they are passed to
        // RecomposeScopeImplKt.updateChangedFlags; defaults are passed through unchanged.
        FeatureListKt.FeatureList(this.modifier, this.features, this.onUrl, this.onNav, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
