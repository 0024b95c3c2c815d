/*
 * A Kotlin Function1 that returns Unit. invoke casts its argument to String, so any other type
 * throws ClassCastException, and a null fails checkNotNullParameter under the name "it", whatever
 * value kind holds.
 */
package app.account.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Only checks that the string argument is not null.
public final class StringCheck implements Function1 {
    public final int kind;
    public StringCheck(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) { Intrinsics.checkNotNullParameter((String) arg, "it"); return kotlin.Unit.INSTANCE; }
        else { Intrinsics.checkNotNullParameter((String) arg, "it"); return kotlin.Unit.INSTANCE; }
    }
}
