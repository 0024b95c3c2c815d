/*
 * Replays one SupportScreenContainer call for the composition runtime. It stores the modifier,
 * view model, directions and two int masks. On invoke it calls
 * SupportScreenKt.SupportScreenContainer again with these values and the supplied Composer.
 */
package app.support;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SupportScreenContainerRestartLambda implements Function2 {
    public final Modifier owner;
    public final SupportViewModel state;
    public final SupportDirections handler;
    /**
     * Change bits of the first call; invoke sets bit 1 before passing them through
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * Forwarded unchanged as the final argument. Inside invoke the parameter of the same name
     * shadows this field, so the field is reached only as this.changed.
     */
    public final int changed;

    public SupportScreenContainerRestartLambda(
        Modifier owner,
        SupportViewModel state,
        SupportDirections handler,
        int flags,
        int changed
    ) {
        this.owner = owner;
        this.state = state;
        this.handler = handler;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).intValue();
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SupportScreenKt.SupportScreenContainer(
            this.owner,
            this.state,
            this.handler,
            composer0,
            changedInt,
            this.changed
        );
        return Unit.INSTANCE;
    }
}
