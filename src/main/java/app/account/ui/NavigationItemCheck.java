/*
 * Accepts a NavigationItem and does nothing with it; a null or non-NavigationItem argument throws
 * before Unit is returned.
 */
package app.account.ui;

import app.model.NavigationItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Ignores the reported navigation item.
public final class NavigationItemCheck implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((NavigationItem) arg, "it");
        return kotlin.Unit.INSTANCE;
    }
}
