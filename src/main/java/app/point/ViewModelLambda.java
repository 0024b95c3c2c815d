/*
 * Restart block for PointScreenContainer: it captures the host modifier, view model, directions
 * and both flag masks, and on invoke calls PointScreenContainer again with them and the Composer
 * from the first argument.
 */
package app.point;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelLambda implements Function2 {
    public final PointViewModel viewModel;
    public final PointDirections state;
    public final int $changed;
    public final int $default;
    public final Modifier host;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Setting the lowest bit before updateChangedFlags and forwarding $default unchanged keep
        // the repeated call consistent with the original one.
        int $c = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PointScreenKt.PointScreenContainer(this.host, this.viewModel, this.state, $composer, $c, this.$default);
        return Unit.INSTANCE;
    }

    public ViewModelLambda(Modifier host, PointViewModel viewModel, PointDirections state, int $changed, int $default) {
        this.host = host;
        this.viewModel = viewModel;
        this.state = state;
        this.$changed = $changed;
        this.$default = $default;
    }
}
