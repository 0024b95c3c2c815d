package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays HomeNoticeContent when its scope restarts. Note that HomeNoticeContent takes the flags before the
 * composer.
 */
public final /* synthetic */ class ComposableBitmaskAction implements Function2 {
    public final /* synthetic */ int changed;

    public /* synthetic */ ComposableBitmaskAction(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        HomeSectionsKt.HomeNoticeContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
