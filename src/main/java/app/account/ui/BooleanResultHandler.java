/*
 * Unboxes the argument as a Boolean, so null or a non-Boolean argument throws; otherwise it
 * returns Unit.
 */
package app.account.ui;

import kotlin.jvm.functions.Function1;

// Ignores the boolean result.
public final class BooleanResultHandler implements Function1 {
    @Override
    public final Object invoke(Object arg) { ((Boolean) arg).booleanValue(); return kotlin.Unit.INSTANCE; }
}
