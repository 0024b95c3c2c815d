package app.account.ui;

// Composes SmsRetrieverScreenKt.SmsRetrieverScreen with the captured arguments.
public final class ComposeRenderFunction implements o7.Function2 {
    public final int codeLength;
    public final o7.Function1 callback;
    public final int changed;
    public final int defaultFlags;

    public ComposeRenderFunction(int codeLength, o7.Function1 callback, int changed, int defaultFlags) {
        this.codeLength = codeLength;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Code length and callback are passed through unchanged; the low bit is set on changed.
        SmsRetrieverScreenKt.SmsRetrieverScreen(codeLength, callback,
            (T.i_2) composer,
            w0.c_2.p(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
