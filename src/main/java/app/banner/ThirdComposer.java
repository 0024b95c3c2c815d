/*
 * Replays a LinkButton call during recomposition: it captures every argument of the first call,
 * and when invoked with a Composer it calls LinkButton again with those arguments in the same
 * order.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for LinkButton that holds the iconRes, labels, callbacks, enabled flag and
 * elevation.
 */
public final class ThirdComposer implements Function2 {
    public final Function0 onTap;
    public final Function1 onUrlOpen;
    public final String linkUrl;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Passed to LinkButton as a plain int; no lookup happens here.
     */
    public final int iconRes;
    public final int changed;
    public final float elevation;
    public final boolean enabled;
    /**
     * Handed back to LinkButton unchanged, unlike changed, which is adjusted before each replay.
     */
    public final int defaults;

    /**
     * Follows LinkButton's parameter order, with changed and defaults at the end.
     */
    public ThirdComposer(Modifier modifier, int iconRes, String linkUrl, Function1 onUrlOpen, Function0 onTap, boolean enabled, float elevation, String contentDescription, int changed, int defaults) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.linkUrl = linkUrl;
        this.onUrlOpen = onUrlOpen;
        this.onTap = onTap;
        this.enabled = enabled;
        this.elevation = elevation;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is unboxed and ignored; every LinkButton parameter needs a matching
     * field here, or the replay would drop it.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        Modifier modifier = this.modifier;
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags, so recomposition does not
        // reuse the old changed state.
        LinkButtonKt.LinkButton(modifier, this.iconRes, this.linkUrl, this.onUrlOpen, this.onTap, this.enabled, this.elevation, this.contentDescription, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
