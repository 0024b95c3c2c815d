package app.banner;

import functions.Function0;
import functions.Function2;
import lang.Unit;
import recompose.ChangedFlags;
import runtime.Composer;

/**
 * Restart lambda for PrizeLabel that holds the label and click callback.
 */
public final class TextComposer implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final int changed;
    public final int defaults;

    public TextComposer(String label, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of changed is set before ChangedFlags.update; defaults are passed through as
        // captured.
        PrizeBannerKt.PrizeLabel(this.label, this.onClick, (Composer) obj, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
