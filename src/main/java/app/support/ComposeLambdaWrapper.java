/*
 * Captures every argument of one SupportScreen call so the composition runtime can replay it. On
 * invoke it receives a Composer and an Integer, and the Integer is not used. It then calls
 * SupportScreenKt.SupportScreen again with the stored values. The stored $changed goes through
 * updateChangedFlags after its lowest bit is set. $default is forwarded unchanged, so a re-run
 * sees the same parameters as the first call.
 */
package app.support;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeLambdaWrapper implements Function2 {
    public final Modifier modifier;
    public final SupportViewState viewState;
    public final Function0 onRefresh;
    public final Function0 onReload;
    public final SharedFlow events;
    public final Function0 onLogoutRequest;
    public final Function0 onLogout;
    public final Function0 onLogoutCancel;
    public final Function1 onSelectContent;
    public final SupportDirections directions;
    /**
     * Change bits recorded for the first call; invoke ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int $changed;
    /**
     * Bit mask of parameters left at their defaults; it is handed back as the last argument
     * exactly as received.
     */
    public final int $default;

    public ComposeLambdaWrapper(
        Modifier modifier,
        SupportViewState viewState,
        Function0 onRefresh,
        Function0 onReload,
        SharedFlow events,
        Function0 onLogoutRequest,
        Function0 onLogout,
        Function0 onLogoutCancel,
        Function1 onSelectContent,
            SupportDirections directions,
        int $changed,
        int $default
    ) {
        this.modifier = modifier;
        this.viewState = viewState;
        this.onRefresh = onRefresh;
        this.onReload = onReload;
        this.events = events;
        this.onLogoutRequest = onLogoutRequest;
        this.onLogout = onLogout;
        this.onLogoutCancel = onLogoutCancel;
        this.onSelectContent = onSelectContent;
        this.directions = directions;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).intValue();
        int changedInt = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // Argument order must match the SupportScreen signature, with the Composer and the two
        // masks appended last.
        SupportScreenKt.SupportScreen(
            modifier,
            viewState,
            onRefresh,
            onReload,
            events,
            onLogoutRequest,
            onLogout,
            onLogoutCancel,
            onSelectContent,
                directions,
            composer0,
            changedInt,
            this.$default
        );
        return Unit.INSTANCE;
    }
}
