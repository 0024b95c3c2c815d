package app.support;

import flags.ChangedFlags;

import fn.Action2;

import runtime.UiComposer;

import ui.ComposerHolder;

import base.Done;

/**
 * Captures the arguments of one SupportScreenContainer call so it can be run again with a new
 * composer.
 */
public final class ComposeLambdaWrapper2 implements Action2 {
    public final ComposerHolder owner;
    public final SupportViewModel state;
    public final SupportDirections handler;
    public final int flags;
    public final int changed;

    public ComposeLambdaWrapper2(
        ComposerHolder owner,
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
        UiComposer composer0 = (UiComposer) composer;
        ((Integer) changed).intValue();
        // The incoming flags are unboxed but unused; the captured flags with the lowest bit set
        // are passed instead.
        int changedInt = ChangedFlags.update(this.flags | 1);
        SupportScreenKt.SupportScreenContainer(
            this.owner,
            this.state,
            this.handler,
            composer0,
            changedInt,
            this.changed
        );
        return Done.INSTANCE;
    }
}
