/*
 * Holds the arguments of one BillingItem call, including its index and Billing, and when invoked
 * with a Composer and an Integer calls BillingItem again with them. Repeated invokes pass the same
 * selection and content callbacks each time.
 */
package app.billing;

import app.model.Billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ParamContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function1 content;
    public final int index;
    public final Billing navItem;
    public final Function1 onSelect;
    public final Modifier modifier;

    public ParamContentCall(Modifier modifier, int index, Billing billing, Function1 onSelect, Function1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.navItem = billing;
        this.onSelect = onSelect;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the changed flags, so a stored 8 becomes 9 before
        // updateChangedFlags.
        int i = this.changed | 1;
        // The first argument must be a Composer or the cast throws ClassCastException.
        BillingItemsKt.BillingItem(this.modifier, this.index, this.navItem, this.onSelect, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}
