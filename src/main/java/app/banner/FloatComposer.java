package app.banner;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for SpeechBubbleTail that holds the float height.
 */
public final class FloatComposer implements Function2 {
    public final float height;
    public final int changed;

    public FloatComposer(int changed, float height) {
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // SpeechBubbleTail takes no defaults argument; only changed is updated here.
        PrizeBannerKt.SpeechBubbleTail(this.height, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
