/*
 * Passes a selected navigation item to the analytics delegates.
 */
package app.account.ui

import app.model.NavigationItem

suspend fun selectContentAction(viewModel: LoginViewModel, content: NavigationItem) {
    viewModel.delegates.selectContent(content)
}
