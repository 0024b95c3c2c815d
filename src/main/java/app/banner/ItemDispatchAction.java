/*
 * Callbacks chosen by mode. Modes 0, 1, 2 and the default null-check their argument as a
 * NavigationItem, Destination, String or Announcement2 and return Unit. Mode 3 returns half of an
 * Integer.
 */
package app.banner;

import app.destination.Destination;
import app.model.Announcement2;
import app.model.NavigationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ItemDispatchAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ ItemDispatchAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((Destination) value, "it");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((String) value, "it");
                return Unit.INSTANCE;
            case 3:
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. A null
                // argument throws NullPointerException when unboxed.
                return Integer.valueOf(((Integer) value).intValue() / 2);
            default:
                Intrinsics.checkNotNullParameter((Announcement2) value, "it");
                return Unit.INSTANCE;
        }
    }
}
