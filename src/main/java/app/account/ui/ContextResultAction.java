package app.account.ui;

import android.content.Context;

// kinds 0 and 1 run the held action; otherwise returns the result computed from the context.
public final class ContextResultAction implements o7.Function0 {
    public final int kind;
    public final Object target;

    public ContextResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((o7.Function0) target).invoke();
                return b7.Unit.INSTANCE;
            case 1:
                ((o7.Function0) target).invoke();
                return b7.Unit.INSTANCE;
            default:
                // Other kinds need a Context as the target.
                return f3.e_2.d((Context) target);
        }
    }

}
