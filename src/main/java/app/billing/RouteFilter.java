/*
 * Variants 0 and 3 or higher accept a NavigationItem and variant 1 a String, each rejecting null
 * and returning Unit. Variant 2 is a predicate over LoadState that reports whether loaded data is
 * present.
 */
package app.billing;

import app.model.LoadState;
import app.model.NavigationItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RouteFilter implements Function1 {
    public final int variant;

    public RouteFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                NavigationItem it = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
            case 2:
                LoadState it3 = (LoadState) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // True only for an Exists whose value is non-null, so Exists holding null, and
                // every state that is not Exists, give false.
                return Boolean.valueOf((it3 instanceof LoadState.Exists) && ((LoadState.Exists) it3).value != null);
            default:
                NavigationItem it4 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Unit.INSTANCE;
        }
    }
}
