/*
 * Replays a PromoBanner call during recomposition: the constructor captures every argument of the
 * original call, and invoke passes them back along with the Composer it receives. The second
 * invoke argument must be an Integer; its value is unboxed and not used.
 */
package app.banner;

import app.model.Banner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public final class ComposeWrapper implements Function2 {
    public final Banner banner;
    public final Function1 onUrlOpen;
    public final Function0 onTap;
    public final Function0 onOutsideTap;
    public final boolean isLoading;
    public final float elevation;
    public final MutableState state;

    public final Function3 content;
    public final Modifier modifier;
    /**
     * Flags from the original call; invoke derives the replay flags from this stored value instead
     * of receiving new ones.
     */
    public final int changed;
    /**
     * Handed back to PromoBanner unchanged on every replay.
     */
    public final int defaults;

    public ComposeWrapper(Modifier modifier, Banner banner, Function1 onUrlOpen, Function0 onTap, Function0 onOutsideTap, boolean isLoading, float elevation, MutableState state, Function3 content, int changed, int defaults) {

        this.modifier = modifier;
        this.banner = banner;
        this.onUrlOpen = onUrlOpen;
        this.onTap = onTap;
        this.onOutsideTap = onOutsideTap;
        this.isLoading = isLoading;
        this.elevation = elevation;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The argument order must match PromoBanner's parameter list exactly, so a parameter added
     * there needs a field, a constructor argument and a slot in this call.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags; defaults are passed through as
        // captured.
        PromoBannerKt.PromoBanner(this.modifier, this.banner, this.onUrlOpen, this.onTap, this.onOutsideTap, this.isLoading, this.elevation, this.state, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
