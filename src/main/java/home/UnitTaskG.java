/*
 * Returns Unit.INSTANCE for kinds 0 to 3 and for any other value, negative included. invoke
 * therefore has no effect and gives no result beyond Unit.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class UnitTaskG implements Function0 {
    public final int kind;

    public UnitTaskG(int kind) {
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
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
