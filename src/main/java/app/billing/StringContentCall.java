/*
 * Holds a modifier, title and flags and, when invoked with a Composer and an Integer, calls
 * BillingTitle again with them, so each invoke redraws the same title.
 */
package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class StringContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final String title;
    public final Modifier modifier;

    public StringContentCall(Modifier modifier, String title, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is set first, so stored flags of 0 reach updateChangedFlags as 1.
        BillingTitleKt.BillingTitle(this.modifier, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
