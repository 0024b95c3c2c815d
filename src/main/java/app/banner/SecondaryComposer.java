package app.banner;

import app.model.LoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for MainMenuSection that holds the three load states and two callbacks so
 * recomposition can replay the same call.
 */
public final class SecondaryComposer implements Function2 {
    public final LoadState openFollow;
    public final LoadState openStatusIndividualMessage;
    public final LoadState routerRental;
    public final Function1 onUrlValid;
    public final Function1 onNavigate;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SecondaryComposer(Modifier modifier, LoadState openFollow, LoadState openStatusIndividualMessage, LoadState routerRental, Function1 onUrlValid, Function1 onNavigate, int changed, int defaults) {
        this.modifier = modifier;
        this.openFollow = openFollow;
        this.openStatusIndividualMessage = openStatusIndividualMessage;
        this.routerRental = routerRental;
        this.onUrlValid = onUrlValid;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The low bit of changed is set before RecomposeScopeImplKt.updateChangedFlags; defaults are passed through as
        // captured.
        MainMenuSectionKt.MainMenuSection(this.modifier, this.openFollow, this.openStatusIndividualMessage, this.routerRental, this.onUrlValid, this.onNavigate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
