/*
 * Returns a fixed result chosen by the variant given at construction: variant 6 gives
 * Placeholders.INSTANCE, variant 8 gives a Compose mutable state, and every other value, including
 * any outside 0 to 8, gives Unit.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.SnapshotStateKt;

import values.Placeholders;

public final class ConstantAction implements Function0 {
    public final int variant;

    public ConstantAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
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
                return Unit.INSTANCE;
            case 6:
                return Placeholders.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Each call builds a new state holding false with the structural equality policy,
                // so separate calls never return the same state object.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
