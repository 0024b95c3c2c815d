package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for SpeechBubble that holds the text and click callback.
 */
public final class TextComposer implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final int changed;
    public final int defaults;

    public TextComposer(String text, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags; defaults are passed through as
        // captured.
        PrizeBannerKt.SpeechBubble(this.text, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
