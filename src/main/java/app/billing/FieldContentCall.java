/*
 * Holds the arguments of one TitleButton call and, when invoked with a Composer and an Integer,
 * calls TitleButton again with the same modifier, label, content and defaults.
 */
package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class FieldContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function0 content;
    public final String label;
    public final Modifier modifier;

    public FieldContentCall(Modifier modifier, String label, Function0 content, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set before updateChangedFlags, so a stored
        // 4 is passed on as 5; the first argument must be a Composer or the cast throws.
        TitleButtonKt.TitleButton(this.modifier, this.label, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
