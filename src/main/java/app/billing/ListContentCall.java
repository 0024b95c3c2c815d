/*
 * Stores one set of list arguments and, when invoked with a Composer and an Integer, repeats a
 * composable call with them, the variant choosing which composable runs. Every field is final and
 * set in the constructor, so each invoke passes the same items, click handlers, modifier and
 * defaults.
 */
package app.billing;

import app.banner.NotificationCardsKt;

import app.model.LoadState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

/**
 * Variant 0 recomposes CurrentBillingItem with items cast to LoadState; any other variant recomposes
 * NotificationList with items cast to List. A mismatch throws a ClassCastException.
 */
public final class ListContentCall implements Function2 {
    public final int variant;
    public final int changed;
    public final int defaults;
    /**
     * Typed as Object because both branches share it, so the caller must supply a value matching
     * the chosen variant; null passes either cast unchanged.
     */
    public final Object items;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Modifier modifier;

    public ListContentCall(Modifier modifier, Object items, Function1 onClick, Function1 onLongClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // ORs in the lowest bit before updateChangedFlags, so a changed value of 0 is
                // passed as 1 and 2 as 3.
                int i = this.changed | 1;
                CurrentBillingItemKt.CurrentBillingItem(this.modifier, (LoadState) this.items, this.onClick, this.onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0, negative ones included, takes this branch.
            default:
                ((Integer) obj2).intValue();
                int i2 = this.changed | 1;
                NotificationCardsKt.NotificationList(this.modifier, (List) this.items, this.onClick, this.onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
