package app.support;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Captures the arguments of one SupportScreenContainer call so it can be run again with a new
 * composer.
 */
public final class SupportScreenContainerRestartLambda implements Function2 {
    public final Modifier modifier;
    public final SupportViewModel viewModel;
    public final SupportDirections directions;
    public final int $changed;
    public final int $default;

    public SupportScreenContainerRestartLambda(
        Modifier modifier,
        SupportViewModel viewModel,
        SupportDirections directions,
        int $changed,
        int $default
    ) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.directions = directions;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming flags are unboxed but unused; the captured flags with the lowest bit set
        // are passed instead.
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SupportScreenKt.SupportScreenContainer(
            this.modifier,
            this.viewModel,
            this.directions,
            composer0,
            changedInt,
            this.$default
        );
        return Unit.INSTANCE;
    }
}
