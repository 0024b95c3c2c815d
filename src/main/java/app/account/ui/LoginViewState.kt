package app.account.ui

/**
 * Holds the login form input and the UI flags set by loginWithPassword.
 */
data class LoginViewState(
    val accountId: String,
    val password: String,
    val isPasswordVisible: Boolean,
    val isMaintenance: Boolean,
    val isLoginProcessing: Boolean,
    val isUnsubscribed: Boolean,
    val isPushPermissionDialogShown: Boolean,
)
