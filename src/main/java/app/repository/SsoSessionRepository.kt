package app.repository

import app.error.RequestFailure2
import app.model.Result
import app.model.SsoSession

interface SsoSessionRepository {
    suspend fun getSsoSession(ignoreSsoSessionCache: Boolean, forceCreateSsoSession: Boolean,): Result<SsoSession, RequestFailure2>

    /**
     * Returns nothing and cannot report failure.
     */
    fun reset()
}
