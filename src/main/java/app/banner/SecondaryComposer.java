package app.banner;

import app.model2.LoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SecondaryComposer(Modifier modifier, LoadState receiveKindState, LoadState orderKindState, LoadState priceKindState, Function1 onMail, Function1 onTrafficMail, int changed, int defaults) {
        this.modifier = modifier;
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
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags; defaults are passed through as
        // captured.
        MainMenuSectionKt.MainMenuSection(this.modifier, this.receiveKindState, this.orderKindState, this.priceKindState, this.onMail, this.onTrafficMail, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
