/*
 * Reads the persisted token from the repository's token store on the IO dispatcher and copies its
 * five fields into a UserToken, or returns null when none is stored.
 */
package app.repository

import app.model.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitialUserTokenCollector(
    private val repository: UserTokenRepositoryImpl
) {
    class InitialUserTokenMapper(
        private val repository: UserTokenRepositoryImpl
    ) {
        fun map(): UserToken? {
            return repository.tokenStore.getToken()?.let {
                UserToken(
                    niftyId = it.niftyId,
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken,
                    accessTokenExpiredAt = it.accessTokenExpiredAt,
                    refreshTokenExpiredAt = it.refreshTokenExpiredAt
                )
            }
        }
    }

    /**
     * The storage read runs on Dispatchers.IO, and the caller suspends until the mapped value is
     * ready.
     */
    suspend fun collect() = withContext(Dispatchers.IO) {
        InitialUserTokenMapper(repository).map()
    }
}
