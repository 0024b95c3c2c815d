/*
 * Returns Unit for every variant except 2, which yields a newly created Compose mutable state
 * holding false; negative or larger variants take the default branch and also return Unit.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValueAction implements Function0 {
    public final int variant;

    public DefaultValueAction(int variant) {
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
                // Under structural equality, writing another false into this state does not count
                // as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
