/*
 * Replays either a PrizeBanner or an SmsRequestScreen call during recomposition, and the
 * constructor used decides which one because each constructor sets variant itself. The generic
 * fields first, second, third, fourth, fifth and last hold different types in the two cases.
 * invoke casts them back in the order that the matching constructor stored them.
 */
package app.banner;

import app.account.ui.SmsRequestDirections;
import app.account.ui.SmsRequestScreenKt;
import app.account.ui.SmsRequestViewState;
import app.model.LoadState;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public final class DualComposer implements Function2 {
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 onAction;
    public final Object fifth;
    public final Function1 onSecondAction;
    public final Object last;
    public final Object first;
    /**
     * Set only by the constructors: 0 by the PrizeBanner one and 1 by the SmsRequestScreen one.
     */
    public final int variant;
    public final int changed;
    public final int defaults;

    /**
     * For PrizeBanner, onUrl goes to onAction, onNavigate goes to onSecondAction and onTrack goes
     * to last, which matches PrizeBanner's parameter order.
     */
    public DualComposer(MutableIntState bannerWidth, MutableIntState bannerHeight, MutableState showBanner, LoadState prizeBanner, Function1 onUrl, LoadState mailSafePack, Function1 onNavigate, Function1 onTrack, int changed, int defaults) {
        this.variant = 0;
        this.first = bannerWidth;
        this.second = bannerHeight;
        this.third = showBanner;
        this.fourth = prizeBanner;
        this.onAction = onUrl;
        this.fifth = mailSafePack;
        this.onSecondAction = onNavigate;
        this.last = onTrack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.variant) {
            case 0:
                ((Integer) force).intValue();
                // Variant 0 field order: first and second are int states, third is a MutableState,
                // fourth and fifth are load states, and last is the tracking callback.
                PrizeBannerKt.PrizeBanner((MutableIntState) this.first, (MutableIntState) this.second, (MutableState) this.third, (LoadState) this.fourth, this.onAction, (LoadState) this.fifth, this.onSecondAction, (Function1) this.last, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Variant 1 casts first to Modifier, second to SmsRequestViewState, third to
            // Function0, fourth and fifth to Flow, and last to SmsRequestDirections; a value
            // stored in any other slot would throw ClassCastException here.
            default:
                ((Integer) force).intValue();
                SmsRequestScreenKt.SmsRequestScreen((Modifier) this.first, (SmsRequestViewState) this.second, this.onAction, (Function0) this.third, (Flow) this.fourth, (Flow) this.fifth, this.onSecondAction, (SmsRequestDirections) this.last, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * For SmsRequestScreen, onNumberInput fills onAction and the next-click action fills third, so
     * third holds a MutableState in variant 0 but a Function0 here.
     */
    public DualComposer(Modifier modifier, SmsRequestViewState state, Function1 onNumberInput, Function0 onNextClick, Flow focusFlow, Flow errorFlow, Function1 navigate, SmsRequestDirections directions, int changed, int defaults) {
        this.variant = 1;
        this.first = modifier;
        this.second = state;
        this.onAction = onNumberInput;
        this.third = onNextClick;
        this.fourth = focusFlow;
        this.fifth = errorFlow;
        this.onSecondAction = navigate;
        this.last = directions;
        this.changed = changed;
        this.defaults = defaults;
    }
}
