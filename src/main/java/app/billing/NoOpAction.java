/*
 * Returns Unit with no side effects for every variant, including any value outside 0 to 5, since
 * all branches give the same result.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final int variant;

    public NoOpAction(int variant) {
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
            default:
                return Unit.INSTANCE;
        }
    }
}
