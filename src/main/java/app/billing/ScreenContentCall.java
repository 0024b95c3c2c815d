/*
 * Holds the arguments of one Screen call, a title with header and footer callbacks, and when
 * invoked with a Composer and an Integer calls Screen again with the same values. The final fields
 * keep each repeated call identical.
 */
package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ScreenContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function1 footer;
    public final Function1 header;
    public final Modifier modifier;
    public final String title;

    public ScreenContentCall(Modifier modifier, String title, Function1 header, Function1 footer, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORs in the lowest bit, so a stored changed value of 2 is passed to updateChangedFlags as
        // 3.
        int i = this.changed | 1;
        // The first argument must be a Composer or the cast throws.
        ScreenKt.Screen(this.modifier, this.title, this.header, this.footer, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}
