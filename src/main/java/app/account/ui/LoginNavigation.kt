package app.account.ui

/**
 * Navigation callbacks supplied by the caller.
 */
class LoginNavigation(
    val navigateToLoginTop: () -> Unit,
    val navigateToMaintenance: () -> Unit,
)
