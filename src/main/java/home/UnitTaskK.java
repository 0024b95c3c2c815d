/*
 * Returns Unit for every kind except 3, which returns the static field Q7.o_2.b as it stands at
 * the moment of the call.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class UnitTaskK implements Function0 {
    public final int kind;

    public UnitTaskK(int kind) {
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
                return Q7.o_2.b;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
