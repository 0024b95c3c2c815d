package app.account.ui;

import app.model.NavigationItem;

// Ignores the reported navigation item.
public final class SnackbarHandler implements o7.Function1 {
    @Override
    public final Object invoke(Object arg) {
        // Only checks that the item is not null.
        p7.Intrinsics.f("it", (NavigationItem) arg);
        return kotlin.Unit.INSTANCE;
    }
}
