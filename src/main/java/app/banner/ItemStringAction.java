/*
 * Mode 0 null-checks a NavigationItem and mode 1 a String, both returning Unit. Any other mode
 * returns half of an Integer argument.
 */
package app.banner;

import app.model.NavigationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ItemStringAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ ItemStringAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((String) value, "it");
                return Unit.INSTANCE;
            default:
                // Truncating division: 5 gives 2 and 1 gives 0.
                return Integer.valueOf(((Integer) value).intValue() / 2);
        }
    }
}
