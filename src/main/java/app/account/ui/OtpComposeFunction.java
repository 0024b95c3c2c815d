package app.account.ui;

// Composes SmsRetrieverScreenKt.SmsRetrieverOtpField with the captured arguments.
public final class OtpComposeFunction implements o7.Function2 {
    public final String otpPassword; public final String placeholder;
    public final o7.Function1 onOtpChanged; public final int changed;

    public OtpComposeFunction(String otpPassword, String placeholder,
            o7.Function1 onOtpChanged, int changed) {
        this.otpPassword = otpPassword; this.placeholder = placeholder;
        this.onOtpChanged = onOtpChanged; this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Code, placeholder and change callback are passed through; the low bit is set on changed.
        SmsRetrieverScreenKt.SmsRetrieverOtpField(otpPassword, placeholder, onOtpChanged,
            (T.i_2) composer, w0.c_2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
