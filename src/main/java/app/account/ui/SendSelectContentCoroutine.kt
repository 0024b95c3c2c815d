/*
 * Forwards the chosen navigation item to the analytics delegates' selectContent.
 */
package app.account.ui

import app.model.NavigationItem

/**
 * 選択された項目をイベントとして記録する。
 *
 * @param selectContent 選択された項目
 */
internal suspend fun SmsLoginViewModel.sendSelectContent(selectContent: NavigationItem) {
    appDelegates.selectContent(selectContent)
}
