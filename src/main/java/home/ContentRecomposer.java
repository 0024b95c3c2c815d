/*
 * Callback that calls HomeScreenKt.HomeScreenContainer again with the stored HomeViewModel,
 * HomeDirections and changed value, plus the composer it receives.
 */
package home;

import T.i_2;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final HomeViewModel homeViewModel;
    public final HomeDirections homeDirections;
    public final int changed;

    public ContentRecomposer(HomeViewModel homeViewModel, HomeDirections homeDirections, int changed) {
        this.homeViewModel = homeViewModel;
        this.homeDirections = homeDirections;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changed is set before the value goes through w0.c_2.p; for example,
        // changed 4 becomes 5. The second argument is unboxed, but its value is not used.
        int updatedChanged = w0.c_2.p(this.changed | 1);
        HomeScreenKt.HomeScreenContainer(this.homeViewModel, this.homeDirections, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
