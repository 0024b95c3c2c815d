/*
 * Start-up helpers: they turn the token and the tutorial state into login and completion flags,
 * derive one StateFlow from another, and refresh a stored token before the remote config fetch.
 */
package app.navigation

import app.home.refetch.RefetchUseCase
import app.model.TutorialState
import app.model.UserToken
import app.repository.UserTokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal val UserToken?.isLoggedIn: Boolean
    get() = this != null

internal val TutorialState.isCompletedTutorial: Boolean
    get() = completed

/**
 * The initial value applies transform to the current value, so the derived flow has a value at
 * once. Eager sharing keeps it updated for the whole life of scope.
 */
internal fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map(transform).stateIn(scope, SharingStarted.Eagerly, transform(value))

/** The refetch the start-up runs before the remote config fetch: a stored token is refreshed. */
class TokenRefetchUseCase(private val tokenRepository: UserTokenRepository) : RefetchUseCase {
    override suspend fun invoke() {
        // With no stored token there is nothing to refresh, so the network call is skipped.
        if (tokenRepository.getTokenState().value != null) tokenRepository.refresh()
    }
}
