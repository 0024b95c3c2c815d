/*
 * Casts the argument to String and passes it to the view model's updateOtpPassword, returning
 * Unit.
 */
package app.account.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Forwards the entered one-time password to SmsLoginViewModel.updateOtpPassword. */
public final class ForwardStringCallback implements Function1 {

    public final SmsLoginViewModel viewModel;

    public ForwardStringCallback(SmsLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object otpPassword) {
        String password = (String) otpPassword;
        // A null argument throws here, so updateOtpPassword never receives null.
        Intrinsics.checkNotNullParameter(password, "it");
        viewModel.updateOtpPassword(password);
        return kotlin.Unit.INSTANCE;
    }
}
