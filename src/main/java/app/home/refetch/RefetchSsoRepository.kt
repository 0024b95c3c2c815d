package app.home.refetch

import app.error.SsoSessionFailure
import app.model.Result
import app.model.then
import app.repository.CookieStore
import app.repository.SsoSessionRepository

/**
 * Refreshes the web SSO session (a cached one is kept until it expires) and hands its id to the
 * WebViews as a cookie.
 */
class RefetchSsoRepository(
    private val ssoSessionRepository: SsoSessionRepository,
    private val cookieStore: CookieStore,
) {
    /**
     * The cookie is written only inside then, once a session is returned; a failure skips it.
     */
    suspend fun refresh(): Result<Unit, SsoSessionFailure> =
        ssoSessionRepository.getSsoSession(false, false).then { session ->
            cookieStore.setCookies(mapOf("sessionId" to session.id))
            // The session itself is dropped, so callers learn only success or the failure.
            Result.ok()
        }
}
