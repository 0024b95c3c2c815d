/*
 * Re-invokes a composable with the stored arguments when Compose calls it with a Composer and an
 * Integer. The Integer is unboxed but not used. Index 0 calls MainApp with target as a
 * MainNavigator, and any other index calls BrandLabel with target as a Modifier.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.announcement.AnnouncementsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2 {
    public final int index;

    public final int changed;

    public final int defaults;

    public final Object target;

    public TwoArgAction(Object target, int changed, int defaults, int index) {
        this.index = index;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                // The stored flags get their lowest bit set first, so 6 becomes 7, and then
                // updateChangedFlags adjusts them.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainAppKt.MainApp((MainNavigator) this.target, composer, $changed, this.defaults);
                return Unit.INSTANCE;
            default:
                int labelChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The defaults mask is passed on unchanged, just as in case 0.
                AnnouncementsKt.BrandLabel((Modifier) this.target, composer, labelChanged, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
