/*
 * A Function0 that does nothing: every variant returns Unit without reading or changing any state.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    /**
     * The constructor stores it, but no branch of invoke gives a different result for any value.
     */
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
            default:
                return Unit.INSTANCE;
        }
    }
}
