package app.banner;

import app.model2.Banner2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for PromoBanner that keeps all eleven captured arguments so the same call can be
 * replayed on recomposition.
 */
public final class ComposeWrapper implements Function2 {
    public final Banner2 banner;
    public final Function1 onEvent;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean enabled;
    public final float offset;
    public final MutableState state;

    public final Function3 content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposeWrapper(Modifier modifier, Banner2 banner, Function1 onEvent, Function0 onPrimary, Function0 onSecondary, boolean enabled, float offset, MutableState state, Function3 content, int changed, int defaults) {

        this.modifier = modifier;
        this.banner = banner;
        this.onEvent = onEvent;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.enabled = enabled;
        this.offset = offset;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags; defaults are passed through as
        // captured.
        PromoBannerKt.PromoBanner(this.modifier, this.banner, this.onEvent, this.onPrimary, this.onSecondary, this.enabled, this.offset, this.state, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
