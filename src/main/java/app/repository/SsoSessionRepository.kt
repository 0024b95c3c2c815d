/*
 * Declares a suspending SSO session lookup returning a session or SsoSessionFailure, plus a reset.
 */
package app.repository

import app.error.SsoSessionFailure
import app.model.Result
import app.model.SsoSession

interface SsoSessionRepository {
    suspend fun getSsoSession(ignoreSsoSessionCache: Boolean, forceCreateSsoSession: Boolean,): Result<SsoSession, SsoSessionFailure>

    fun reset()
}
