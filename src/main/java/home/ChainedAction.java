/*
 * Adapts a no-argument function to Function0. Whatever value kind holds, invoke calls the wrapped
 * onNavigateToRoute once and returns Unit.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    /**
     * Selects a switch branch, but 0, 1 and every other value all lead to the same single call, so
     * the result does not depend on it.
     */
    public final int kind;
    public final Function0 onNavigateToRoute;

    public ChainedAction(final Function0 onNavigateToRoute, final int kind) {
        this.kind = kind;
        this.onNavigateToRoute = onNavigateToRoute;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                onNavigateToRoute.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                onNavigateToRoute.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                onNavigateToRoute.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
