/*
 * Holds the arguments of one BillingList call and, when invoked with a Composer and an Integer,
 * calls BillingList again with the same modifier, items, item click handler, content and defaults.
 * The fields are final, so repeated invokes repeat an identical call.
 */
package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ListScreenCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function1 content;
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;

    public ListScreenCall(Modifier modifier, List items, Function1 onItemClick, Function1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags, so a changed value of 6 becomes 7 before
        // updateChangedFlags.
        int i = this.changed | 1;
        BillingItemsKt.BillingList(this.modifier, this.items, this.onItemClick, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}
