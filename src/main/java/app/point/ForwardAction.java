/*
 * Zero-argument callback that runs the wrapped action once and returns Unit, dropping whatever the
 * action itself returns; both branches of invoke do exactly this, so the variant never changes the
 * outcome.
 */
package app.point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardAction implements Function0 {
    public final Function0 action;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public ForwardAction(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }
}
