/*
 * One restart lambda serves three composables, picked by mode: 0 replays TitledDialog, 1 replays
 * NoticeCard, and any other value replays billingSection. The two Object fields change meaning
 * with the mode. The constructor used must put each value in the slot its branch casts it from, or
 * invoke throws ClassCastException.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableDispatchAction implements Function2 {
    /**
     * Chooses the branch in invoke. The five-argument constructor fixes it to 1, and the
     * six-argument one takes it from the caller.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * Builds a NoticeCard replay. The modifier goes into second and the text into first, the
     * reverse of how the billingSection branch reads those slots.
     */
    public /* synthetic */ ComposableDispatchAction(Modifier modifier, String text, Function0 onClick, int changed, int defaults) {
        this.mode = 1;
        this.second = modifier;
        this.first = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        // Each branch unboxes the Integer argument, sets bit 0 of changed to force recomposition,
        // and passes defaults on unchanged.
        switch (this.mode) {
            case 0:
                ((Integer) force).intValue();
                // TitledDialog receives the text before the content lambda, reversed from the
                // field order.
                HomeSectionsKt.TitledDialog((String) this.first, (Function2) this.second, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) force).intValue();
                NoticeCardKt.NoticeCard((Modifier) this.second, (String) this.first, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) force).intValue();
                // Reached for mode 2 or any value other than 0 and 1. Here first holds the
                // Modifier and second the LoadState.
                BillingScreensKt.billingSection((Modifier) this.first, (LoadState) this.second, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The caller must place values to match the branch that mode selects; for
     * example, mode 0 needs a String in first and a Function2 in second.
     */
    public /* synthetic */ ComposableDispatchAction(Object first, Object second, Function0 onClick, int changed, int defaults, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
