/*
 * Groups four navigation callbacks for login-related destinations as one value.
 */
package app.account.ui

class LoginDirections(
    val navigateToIdForget: () -> Unit,
    val navigateToSmsRequest: () -> Unit,
    val navigateToMaintenance: () -> Unit,
    val navigateToUnsubscribeUserLogin: () -> Unit,
)
