package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind does the same thing: invoke the wrapped function once.
 */
public final class RetryingAction implements Function0 {
    public final int kind;
    public final Function0 $screenViewModel;

    public RetryingAction(final Function0 $screenViewModel, final int kind) {
        this.kind = kind;
        this.$screenViewModel = $screenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                $screenViewModel.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                $screenViewModel.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                $screenViewModel.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
