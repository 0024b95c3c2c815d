package app.account.ui;

// Ignores the boolean result.
public final class BooleanResultHandler implements o7.Function1 {
    @Override
    public final Object invoke(Object arg) { ((Boolean) arg).booleanValue(); return kotlin.Unit.INSTANCE; }
}
