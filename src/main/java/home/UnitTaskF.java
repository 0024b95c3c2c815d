/*
 * Typed as a Function0 of Unit, it returns the shared Unit.INSTANCE for every kind except 5.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitTaskF implements Function0<Unit> {
    public final int kind;

    public UnitTaskF(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Kind 5 returns null instead, so a caller reading the result for that kind must
                // allow null.
                return null;
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
