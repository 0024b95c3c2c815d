/*
 * Callback whose invoke only returns Unit: variants 0 through 4 and every other value take
 * separate branches that all do nothing else, so passing it where a Function0 is expected makes
 * that event have no effect.
 */
package app.point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitAction implements Function0 {
    public final int variant;

    public ReturnUnitAction(int variant) {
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
