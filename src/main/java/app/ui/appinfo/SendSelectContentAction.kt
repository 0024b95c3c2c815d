package app.ui.appinfo

import app.models.SelectContentEvent

internal class SendSelectContentAction (
    private val viewModel: AppInfoViewModel,
    private val event: SelectContentEvent
) {
    // 選択したコンテンツのイベントを送信する
    suspend operator fun invoke() {
        // Sends the event fixed at construction; each instance always reports the same event.
        viewModel.analyticsRepository.sendSelectContent(event)
    }
}
