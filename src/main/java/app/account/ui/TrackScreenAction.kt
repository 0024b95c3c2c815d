/*
 * Reports a screen view under the fixed name LoginScreen to analytics.
 */
package app.account.ui

suspend fun trackScreenAction(viewModel: LoginViewModel) {
    viewModel.delegates.trackScreen("LoginScreen")
}
