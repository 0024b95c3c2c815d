/*
 * Immutable snapshot of the SMS request screen, replaced through copy.
 */
package app.account.ui

data class SmsRequestViewState(
    val accountId: String,
    val isMaintenance: Boolean,
    val isLoginProcessing: Boolean,
)
