package app.banner;

import app.model2.LoadState;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import recompose.ChangedFlags;
import runtime.Composer;
import ui.ComposerHolder;

/**
 * Restart lambda for MainMenuSection that holds the three load states and two mail callbacks so
 * recomposition can replay the same call.
 */
public final class SecondaryComposer implements Function2 {
    public final LoadState receiveKindState;
    public final LoadState orderKindState;
    public final LoadState priceKindState;
    public final Function1 onMail;
    public final Function1 onTrafficMail;
    public final ComposerHolder holder;
    public final int changed;
    public final int defaults;

    public SecondaryComposer(ComposerHolder holder, LoadState receiveKindState, LoadState orderKindState, LoadState priceKindState, Function1 onMail, Function1 onTrafficMail, int changed, int defaults) {
        this.holder = holder;
        this.receiveKindState = receiveKindState;
        this.orderKindState = orderKindState;
        this.priceKindState = priceKindState;
        this.onMail = onMail;
        this.onTrafficMail = onTrafficMail;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of changed is set before ChangedFlags.update; defaults are passed through as
        // captured.
        MainMenuSectionKt.MainMenuSection(this.holder, this.receiveKindState, this.orderKindState, this.priceKindState, this.onMail, this.onTrafficMail, (Composer) obj, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
