/*
 * Restart block for PointLabel that holds the host modifier, title, description and flags from the
 * original call and calls PointLabel again with them when invoked with a Composer.
 */
package app.point;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDialogLambda implements Function2 {
    public final String pointDetailsTitle;
    public final String pointDetailsDescription;
    public final int $changed;
    public final Modifier host;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // No $default mask is kept or passed, matching a PointLabel call that takes only the
        // adjusted $changed flags; the lowest bit is set before updateChangedFlags.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PointScreenKt.PointLabel(this.host, this.pointDetailsTitle, this.pointDetailsDescription, $composer, $dirty);
        return Unit.INSTANCE;
    }

    public ShowDialogLambda(Modifier host, String pointDetailsTitle, String pointDetailsDescription, int $changed) {
        this.host = host;
        this.pointDetailsTitle = pointDetailsTitle;
        this.pointDetailsDescription = pointDetailsDescription;
        this.$changed = $changed;
    }
}
