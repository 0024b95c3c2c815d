/*
 * Typed as a Function0 of Unit, it returns Unit.INSTANCE for kinds 0 to 3 and any other value, so
 * invoke does nothing whatever kind is stored.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitTaskX implements Function0<Unit> {
    public final int kind;

    public UnitTaskX(int kind) {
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
            default:
                return Unit.INSTANCE;
        }
    }
}
