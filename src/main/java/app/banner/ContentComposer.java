package app.banner;

import app.model2.LoadState;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import recompose.ChangedFlags;
import runtime.Composer;
import ui.ComposerHolder;

/**
 * Restart lambda that re-invokes FeatureList with the captured arguments when the composer needs
 * to recompose this scope.
 */
public final class ContentComposer implements Function2 {
    public final LoadState cursorState;
    public final Function1 nav;
    public final Function1 onMail;
    public final ComposerHolder holder;
    public final int changed;
    public final int defaults;

    public ContentComposer(ComposerHolder holder, LoadState cursorState, Function1 nav, Function1 onMail, int changed, int defaults) {
        this.holder = holder;
        this.cursorState = cursorState;
        this.nav = nav;
        this.onMail = onMail;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit is forced on in the changed flags before they are passed to
        // ChangedFlags.update; defaults are passed through unchanged.
        FeatureListKt.FeatureList(this.holder, this.cursorState, this.nav, this.onMail, (Composer) obj, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
