/*
 * Wraps a no-argument action so it can stand where a Function0 is expected; invoking it runs the
 * action once and returns Unit.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    public final Function0 action;
    public final int variant;

    public ActionRunner(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function0 function0 = this.action;
        // Both branches invoke the action once, so the variant value does not change what happens.
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
