package app.navigation;

import app.announcement.AnnouncementsKt;

/**
 * Holds the two composable calls this action can rerun; index 0 calls MainApp with a MainNavigator
 * target, and any other index calls BrandLabel.
 */
public final class TwoArgAction implements o7.p_2 {
    public final int index;

    public final int changed;

    public final int defaults;

    public final Object target;

    public TwoArgAction(Object obj, int i, int i2, int i3) {
        this.index = i3;
        this.target = obj;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The second argument is unboxed but never used, and a non-Integer there fails the cast.
        T.i_2 composer = (T.i_2) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                // The stored changed flags are passed with the low bit forced on before the call.
                int $changed = w0.c_2.p(this.changed | 1);
                MainAppKt.MainApp((MainNavigator) this.target, composer, $changed, this.defaults);
                return b7.A_2.a;
            default:
                int labelChanged = w0.c_2.p(this.changed | 1);
                AnnouncementsKt.BrandLabel((f0.h_2) this.target, composer, labelChanged, this.defaults);
                return b7.A_2.a;
        }
    }
}
