package app.account.ui;

// Only checks that the string argument is not null.
public final class StringLogHandler implements o7.Function1 {
    public final int kind;
    public StringLogHandler(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object arg) {
        // Both branches do the same null check, so kind has no effect on the result.
        if (kind == 0) { p7.Intrinsics.f("it", (String) arg); return kotlin.Unit.INSTANCE; }
        else { p7.Intrinsics.f("it", (String) arg); return kotlin.Unit.INSTANCE; }
    }
}
