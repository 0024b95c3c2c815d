package app.account.ui

/**
 * SMSログインのUI状態。
 */
data class SmsLoginViewState(
    val accountId: String = "",
    val otpPassword: String = "",
    val isMaintenance: Boolean = false,
    val isLoginProcessing: Boolean = false,
    val isPushPermissionDialogShown: Boolean = false
)
