package app.support;

import flags.ChangedFlags;

import flows.ValueStream;

import fn.Action;
import fn.Action1;
import fn.Action2;

import runtime.UiComposer;

import ui.ComposerHolder;

import base.Done;

/**
 * Captures the arguments of one SupportScreen call so it can be run again with a new composer.
 */
public final class ComposeLambdaWrapper implements Action2 {
    public final ComposerHolder owner;
    public final SupportViewState state;
    public final Action first;
    public final Action second;
    public final ValueStream third;
    public final Action fourth;
    public final Action fifth;
    public final Action sixth;
    public final Action1 seventh;
    public final SupportDirections eighth;
    public final int flags;
    public final int changed;

    public ComposeLambdaWrapper(
        ComposerHolder owner,
        SupportViewState state,
        Action first,
        Action second,
        ValueStream third,
        Action fourth,
        Action fifth,
        Action sixth,
        Action1 seventh,
            SupportDirections eighth,
        int flags,
        int changed
    ) {
        this.owner = owner;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer composer0 = (UiComposer) composer;
        ((Integer) changed).intValue();
        // The incoming flags are unboxed but unused; a non-Integer value fails there. The captured
        // flags are used instead with the lowest bit set, e.g. 6 becomes 7.
        int changedInt = ChangedFlags.update(flags | 1);
        SupportScreenKt.SupportScreen(
            owner,
            state,
            first,
            second,
            third,
            fourth,
            fifth,
            sixth,
            seventh,
                eighth,
            composer0,
            changedInt,
            this.changed
        );
        return Done.INSTANCE;
    }
}
