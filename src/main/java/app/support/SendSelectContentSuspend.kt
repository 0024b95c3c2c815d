package app.support

import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that reports the selected support content to the tracker. */
internal class SendSelectContentSuspend(
    private val viewModel: SupportViewModel,
    private val selectContent: NavigationItem,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the call runs in whichever scope launches this body, so the
     * tracker call suspends there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.selectContent(this.selectContent)
    }
}
