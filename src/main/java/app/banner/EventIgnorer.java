/*
 * Accepts an event and discards it: variant 0 expects a NavigationItem, any other variant expects
 * a Boolean, and each returns Unit with no effect beyond the cast.
 */
package app.banner;

import app.model.NavigationItem;
import kotlin.jvm.functions.Function1;
import p7.Intrinsics;
import kotlin.Unit;

public final class EventIgnorer implements Function1 {
    public final int variant;

    public EventIgnorer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.variant) {
            case 0:
                Intrinsics.f("it", (NavigationItem) it);
                return Unit.INSTANCE;
            default:
                ((Boolean) it).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
