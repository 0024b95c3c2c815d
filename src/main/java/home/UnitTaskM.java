/*
 * Returns Unit for most kinds. Kind 4 returns the static field Q7.d_2.b, and kind 6 builds a value
 * from u.l_2.c and u.l_2.a.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class UnitTaskM implements Function0 {
    public final int kind;

    public UnitTaskM(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return Q7.d_2.b;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                // The inner call takes 600, 200, null and 4, and its result is passed on with
                // u.X_2.Reverse and 4. Both calls run again on every invoke.
                return u.l_2.a(u.l_2.c(600, 200, null, 4), u.X_2.Reverse, 4);
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
