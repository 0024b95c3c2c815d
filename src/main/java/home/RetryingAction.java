/*
 * Wraps a no-argument action as a Function0; invoke runs it once and returns Unit.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryingAction implements Function0 {
    /**
     * Chooses a switch branch, but kinds 0, 1 and every other value all call action in the same
     * way.
     */
    public final int kind;
    public final Function0 action;

    public RetryingAction(final Function0 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
