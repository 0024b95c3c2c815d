/*
 * Holds the two navigation callbacks, to login top and maintenance.
 */
package app.account.ui

class SmsLoginDirections(
    val navigateToLoginTop: () -> Unit,
    val navigateToMaintenance: () -> Unit,
)
