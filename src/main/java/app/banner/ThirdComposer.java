package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for LinkButton that holds the position, labels, callbacks, enabled flag and
 * weight.
 */
public final class ThirdComposer implements Function2 {
    public final Function0 onLongTap;
    public final Function1 onTap;
    public final String label;
    public final String longLabel;
    public final Modifier modifier;
    public final int position;
    public final int changed;
    public final float weight;
    public final boolean enabled;
    public final int defaults;

    public ThirdComposer(Modifier modifier, int position, String label, Function1 onTap, Function0 onLongTap, boolean enabled, float weight, String longLabel, int changed, int defaults) {
        this.modifier = modifier;
        this.position = position;
        this.label = label;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.enabled = enabled;
        this.weight = weight;
        this.longLabel = longLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags, so recomposition does not
        // reuse the old changed state.
        LinkButtonKt.LinkButton(modifier, this.position, this.label, this.onTap, this.onLongTap, this.enabled, this.weight, this.longLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
