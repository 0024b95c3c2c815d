/*
 * Replays one SmsRetrieverOtpField call with the code, placeholder and change callback captured at
 * construction, using the composer Compose supplies.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composes SmsRetrieverScreenKt.SmsRetrieverOtpField with the captured arguments.
public final class OtpComposeFunction implements Function2 {
    public final String otpPassword; public final String placeholder;
    public final Function1 onOtpChanged; public final int changed;

    public OtpComposeFunction(String otpPassword, String placeholder,
            Function1 onOtpChanged, int changed) {
        this.otpPassword = otpPassword; this.placeholder = placeholder;
        this.onOtpChanged = onOtpChanged; this.changed = changed;
    }

    /**
     * Unlike the other compose functions here, it captures no defaultFlags, because
     * SmsRetrieverOtpField is called without one.
     */
    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The lowest bit of the captured mask is set before updateChangedFlags.
        SmsRetrieverScreenKt.SmsRetrieverOtpField(otpPassword, placeholder, onOtpChanged,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
