package app.home.refetch

import app.error.RequestFailure2
import app.model2.Result
import app.model2.then
import app.repository.CookieStore
import app.repository.SettingsRepository2

/**
 * Refreshes the web SSO session (a cached one is kept until it expires) and hands its id to the
 * WebViews as a cookie.
 */
class RefetchSsoRepository(
    private val ssoSessionRepository: SettingsRepository2,
    private val cookieStore: CookieStore,
) {
    suspend fun refresh(): Result<Unit, RequestFailure2> =
        ssoSessionRepository.updateSettings(false, false).then { session ->
            cookieStore.setCookies(mapOf("sessionId" to session.id))
            Result.ok()
        }
}
