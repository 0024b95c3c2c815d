package app.banner;

import app.model2.LoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes FeatureList with the captured arguments when the composer needs
 * to recompose this scope.
 */
public final class ContentComposer implements Function2 {
    public final LoadState cursorState;
    public final Function1 nav;
    public final Function1 onMail;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ContentComposer(Modifier modifier, LoadState cursorState, Function1 nav, Function1 onMail, int changed, int defaults) {
        this.modifier = modifier;
        this.cursorState = cursorState;
        this.nav = nav;
        this.onMail = onMail;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit is forced on in the changed flags before they are passed to
        // RecomposeScopeImplKt.updateChangedFlags; defaults are passed through unchanged.
        FeatureListKt.FeatureList(this.modifier, this.cursorState, this.nav, this.onMail, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
