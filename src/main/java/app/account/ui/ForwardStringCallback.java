package app.account.ui;

/* Forwards the entered one-time password to SmsLoginViewModel.updateOtpPassword. */
public final class ForwardStringCallback implements o7.Function1 {

    public final SmsLoginViewModel forwardTarget;

    public ForwardStringCallback(SmsLoginViewModel viewModel) {
        this.forwardTarget = viewModel;
    }

    @Override
    public final Object invoke(Object otpPassword) {
        String password = (String) otpPassword;
        // The null check runs before the view model is touched, so a null from the field fails
        // here and the state is left unchanged.
        p7.Intrinsics.f("it", password);
        forwardTarget.updateOtpPassword(password);
        return kotlin.Unit.INSTANCE;
    }
}
