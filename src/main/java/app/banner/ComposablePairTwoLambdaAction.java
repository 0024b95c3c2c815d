package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model2.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays showAnnouncements with the captured state and both callbacks when the recompose scope
 * restarts.
 */
public final /* synthetic */ class ComposablePairTwoLambdaAction implements Function2 {
    public final /* synthetic */ Modifier scope;
    public final /* synthetic */ LoadState state;
    public final /* synthetic */ Function1 onFirst;
    public final /* synthetic */ Function1 onSecond;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int flags;

    public /* synthetic */ ComposablePairTwoLambdaAction(Modifier scope, LoadState state, Function1 onFirst, Function1 onSecond, int changed, int flags) {
        this.scope = scope;
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // Setting bit 0 of changed forces recomposition. The flags value is passed through
        // unchanged. The Integer argument is unboxed only as a type check.
        AnnouncementsKt.showAnnouncements(this.scope, this.state, this.onFirst, this.onSecond, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
