/*
 * Wraps each HomeViewModel suspend call in a class implementing suspend (CoroutineScope) -> Unit,
 * the type CoroutineScope.launch takes as its block. An instance can therefore be passed to
 * launch, as HomeScreenContainer does with SendSelectContentSuspendLambda. The arguments a call
 * needs are fixed at construction, and every invoke ignores its scope parameter.
 * HomeScreenContinuation alone works on UI state: it sends a tap and then opens a drawer.
 */
package home

import androidx.compose.material.DrawerState
import app.model.AnnouncementType
import app.model.NavigationItem
import app.model.ReviewRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The home view model's work that its Java callbacks launch, one block each.
 */
class HomeViewModelLaunchedBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refetch()
}

class FetchMessageTemplatesBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchMessageTemplates()
}

class AppInformationShownBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveAppInformationShown()
}

class SaveReviewRequestResultSuspendLambda(private val viewModel: HomeViewModel, private val accepted: Boolean) :
    suspend (CoroutineScope) -> Unit {
    /**
     * accepted is fixed when the block is built, so a launched block saves the answer given at
     * that moment.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveReviewRequestResult(accepted)
}

class SendReviewResultSuspendLambda(private val viewModel: HomeViewModel, private val result: ReviewRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendReviewResult(result)
}

class SendSelectContentSuspendLambda(private val viewModel: HomeViewModel, private val item: NavigationItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendSelectContent(item)
}

class SetReadContinuation(private val viewModel: HomeViewModel, private val id: String, private val type: AnnouncementType) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setRead(id, type)
}

class LogoutSuspendLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logout()
}

/**
 * The menu button: the tap is sent, then the drawer opens.
 */
class HomeScreenContinuation(private val onNavigate: (NavigationItem) -> Unit, private val drawerState: DrawerState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tap is sent first, so it is recorded even if the drawer animation below is
        // cancelled.
        onNavigate(NavigationItem.HamburgerMenu("ホーム"))
        // open suspends until the drawer finishes animating open.
        drawerState.open()
    }
}
