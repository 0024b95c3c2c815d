/*
 * Takes layout coordinates, passes coordinates.Q(0L) through l0.c_2.e, truncates the result to
 * int, hands it to n on selectedTabIndex and returns Unit.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinatesHandler implements Function1 {
    public final T.l0_2 selectedTabIndex;

    public CoordinatesHandler(final T.l0_2 selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override
    public final Object invoke(final Object o) {
        final C0.s_2 coordinates = (C0.s_2) o;
        // A null argument throws here, before any call is made on it.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        selectedTabIndex.n((int) l0.c_2.e(coordinates.Q(0L)));
        return Unit.INSTANCE;
    }
}
