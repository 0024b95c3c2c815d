package app.banner;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for PrizeSpacer that holds the float value.
 */
public final class FloatComposer implements Function2 {
    public final float value;
    public final int changed;

    public FloatComposer(int changed, float value) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // PrizeSpacer takes no defaults argument; only changed is updated here.
        PrizeBannerKt.PrizeSpacer(this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
