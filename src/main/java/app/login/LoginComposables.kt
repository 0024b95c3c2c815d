package app.login

object LoginComposables {
    /**
     * Each label is wrapped once, keyed by a fixed integer, and reused.
     */
    val AccountIdLabelComposable = b0.a_2(-1128590943, false, AccountIdLabel)
    val PasswordLabelComposable = b0.a_2(847710808, false, PasswordLabel)
    val LoginButtonLabelComposable = b0.a_2(993663482, false, LoginButtonLabel)
}
