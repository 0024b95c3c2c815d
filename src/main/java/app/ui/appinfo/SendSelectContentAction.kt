/*
 * Packages a select-content event as a suspend function that sends the stored NavigationItem to
 * the view model's analytics repository.
 */
package app.ui.appinfo

import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope

internal class SendSelectContentAction (
    private val viewModel: AppInfoViewModel,
    private val event: NavigationItem
) : suspend (CoroutineScope) -> Unit {
    // 選択したコンテンツのイベントを送信する
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analyticsRepository.selectContent(event)
    }
}
