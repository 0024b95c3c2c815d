/*
 * Returns Unit for every kind except 6, which creates a new T7.v_2. The kind is fixed at
 * construction, and the object keeps no other state.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class UnitTaskD implements Function0 {
    public final int kind;

    public UnitTaskD(int kind) {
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
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                // A fresh instance is made on each invoke, so two calls never return the same
                // object.
                return new T7.v_2();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
