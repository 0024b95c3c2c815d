/*
 * Restart block for PointStatus: it keeps the load state, the two callbacks and both flag masks
 * from the original call, and on invoke calls PointStatus again with the Composer taken from the
 * first argument.
 */
package app.point;

import app.model.LoadState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RepositoryLambda implements Function2 {
    public final Function0 onDone;
    public final Function1 onError;
    public final int $changed;
    public final int $default;
    public final LoadState repository;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // The lowest bit is forced on before updateChangedFlags, and $default is passed as is so
        // defaulted parameters stay defaulted.
        int $c = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PointScreenKt.PointStatus(this.repository, this.onDone, this.onError, $composer, $c, this.$default);
        return Unit.INSTANCE;
    }

    public RepositoryLambda(LoadState repository, Function0 onDone, Function1 onError, int $changed, int $default) {
        this.repository = repository;
        this.onDone = onDone;
        this.onError = onError;
        this.$changed = $changed;
        this.$default = $default;
    }
}
