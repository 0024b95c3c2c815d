/*
 * Variants 0, 1 and 3 accept a NavigationItem and any variant from 4 up, or below 0, accepts a
 * DrawerTab; these only reject null and return Unit. Variant 2 maps a LoadState, trimming the list
 * inside an Exists state and passing any other state through.
 */
package app.billing;

import app.model.LoadState;
import app.model.NavigationItem;
import app.nifty.webview.DrawerTab;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NavActionLambda implements Function1 {
    public final int variant;

    public NavActionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                NavigationItem it = (NavigationItem) obj;
                // A null argument makes checkNotNullParameter throw before anything else runs.
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            case 1:
                NavigationItem it2 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
            case 2:
                LoadState it3 = (LoadState) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Any state that is not Exists is returned as the same instance, unchanged.
                if (!(it3 instanceof LoadState.Exists)) {
                    return it3;
                }
                // Keep only the first three loaded entries.
                LoadState.Exists exists = (LoadState.Exists) it3;
                // take yields at most three entries, so five entries give the first three and two
                // entries give both; a new Exists is built instead of altering the input, and
                // value must be Iterable or the cast throws.
                return new LoadState.Exists(CollectionsKt.take((Iterable) exists.value, 3));
            case 3:
                NavigationItem it4 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Unit.INSTANCE;
            default:
                DrawerTab it5 = (DrawerTab) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return Unit.INSTANCE;
        }
    }
}
