package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays TitledButton with the captured text and click handler when the recompose scope restarts.
 */
public final /* synthetic */ class ComposableStringAction implements Function2 {
    public final /* synthetic */ Modifier scope;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int flags;

    public /* synthetic */ ComposableStringAction(Modifier scope, String text, Function0 onClick, int changed, int flags) {
        this.scope = scope;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // Setting bit 0 of changed forces recomposition. The flags value is passed through
        // unchanged.
        TitledButtonKt.TitledButton(this.scope, this.text, this.onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
