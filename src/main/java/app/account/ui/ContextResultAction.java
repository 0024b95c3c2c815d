/*
 * A no-argument action whose result type depends on kind: kinds 0 and 1 return Unit, and any other
 * kind returns an SmsRetriever client.
 */
package app.account.ui;

import android.content.Context;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import kotlin.jvm.functions.Function0;

// kinds 0 and 1 run the held action; otherwise returns the result computed from the context.
public final class ContextResultAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ContextResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 run the same code; the target must be a Function0, and its own result
            // is discarded.
            case 0:
                ((Function0<?>) target).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Function0<?>) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // The target must be a Context here, and the client is returned to the caller
                // instead of Unit.
                return SmsRetriever.getClient((Context) target);
        }
    }

}
