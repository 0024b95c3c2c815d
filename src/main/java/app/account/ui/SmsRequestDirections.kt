package app.account.ui

// ---------------------------------------------------------------
//  動作設定
// ---------------------------------------------------------------

/**
 * 画面遷移
 */
class SmsRequestDirections(
    val navigateToIdForget: () -> Unit,
    val navigateToSmsLogin: () -> Unit,
    val navigateToLoginTop: () -> Unit,
    val navigateToMaintenance: () -> Unit,
)
