/*
 * A one-argument action switched on kind, where the argument and target are cast to different
 * types in each branch.
 */
package app.account.ui;

import app.storage.UserDaoImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Several one-argument lambdas selected by kind.
public final class MixedStringHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MixedStringHandler(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Kind 0 rejects a null string, then replaces uiState with a copy of its current
                // value built with the new text.
                String v = (String) arg; Intrinsics.checkNotNullParameter(v, "it");
                SmsRequestViewModel vm = (SmsRequestViewModel) target;
                SmsRequestViewState cur = (SmsRequestViewState) vm.uiState.getValue();
                vm.uiState.setValue(SmsRequestViewState.copy(cur, v, false, false, 6)); return kotlin.Unit.INSTANCE;
            }
            case 1: { p7.Intrinsics.f("$this$KeyboardActions", (H.U_2) arg); ((k0.y_2) target).b(); return kotlin.Unit.INSTANCE; }
            // Kind 2 treats the argument as an index and returns a String that joins two values
            // for that index with ': ' between them.
            case 2: { int i = (Integer) arg; P7.g0_2 ser = (P7.g0_2) target; return ser.e[i] + ": " + ser.k(i).b(); }
            // Any kind above 2 passes the argument to UserDaoImpl.loadCollabo and returns Unit.
            default: { UserDaoImpl dao = (UserDaoImpl) target; dao.loadCollabo((r.a_2) arg); return kotlin.Unit.INSTANCE; }
        }
    }

}
