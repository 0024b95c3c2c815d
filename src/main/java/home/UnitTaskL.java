/*
 * Returns Unit for every kind except 4, which returns the static field Q7.u_2.b. Negative kinds
 * and kinds above 6 fall into the default branch and also give Unit.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class UnitTaskL implements Function0 {
    public final int kind;

    public UnitTaskL(int kind) {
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
                // The field is read at call time, not captured at construction.
                return Q7.u_2.b;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
