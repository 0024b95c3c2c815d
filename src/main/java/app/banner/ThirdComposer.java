package app.banner;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import recompose.ChangedFlags;
import runtime.Composer;
import ui.ComposerHolder;

/**
 * Restart lambda for LinkButton that holds the position, labels, callbacks, enabled flag and
 * weight.
 */
public final class ThirdComposer implements Function2 {
    public final Function0 onLongTap;
    public final Function1 onTap;
    public final String label;
    public final String longLabel;
    public final ComposerHolder holder;
    public final int position;
    public final int changed;
    public final float weight;
    public final boolean enabled;
    public final int defaults;

    public ThirdComposer(ComposerHolder holder, int position, String label, Function1 onTap, Function0 onLongTap, boolean enabled, float weight, String longLabel, int changed, int defaults) {
        this.holder = holder;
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
        ComposerHolder composerHolder = this.holder;
        // The low bit of changed is set before ChangedFlags.update, so recomposition does not
        // reuse the old changed state.
        LinkButtonKt.LinkButton(composerHolder, this.position, this.label, this.onTap, this.onLongTap, this.enabled, this.weight, this.longLabel, (Composer) obj, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
