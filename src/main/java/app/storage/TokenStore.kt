/*
 * Bridges the app's UserToken model and the UserTokenEntity row of a UserTokenStore, copying field
 * by field in both directions; reads go straight to the DAO, while writes switch to the IO
 * dispatcher.
 */
package app.storage

import app.entity.UserTokenEntity
import app.model.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The signed-in user's token, kept in the single-row user_token_table.
 */
class TokenStore(private val dao: UserTokenStore) {
    /**
     * Each emission is mapped on its own; a null row stays null.
     */
    fun observe(): Flow<UserToken?> = dao.observeUserToken().map { it?.toUserToken() }

    /**
     * Blocking read; call it off the main thread.
     */
    fun getToken(): UserToken? = dao.getUserToken()?.toUserToken()

    /**
     * Copies every field into a new entity, and withContext moves the insert off the caller's
     * thread.
     */
    suspend fun saveToken(token: UserToken) = withContext(Dispatchers.IO) {
        dao.insertUserToken(
            UserTokenEntity(
                niftyId = token.niftyId,
                accessToken = token.accessToken,
                refreshToken = token.refreshToken,
                accessTokenExpiredAt = token.accessTokenExpiredAt,
                refreshTokenExpiredAt = token.refreshTokenExpiredAt,
            )
        )
    }

    suspend fun clear() = withContext(Dispatchers.IO) { dao.deleteUserToken() }
}

/**
 * Private to this file; it reverses saveToken's field copy.
 */
private fun UserTokenEntity.toUserToken() = UserToken(
    niftyId = niftyId,
    accessToken = accessToken,
    refreshToken = refreshToken,
    accessTokenExpiredAt = accessTokenExpiredAt,
    refreshTokenExpiredAt = refreshTokenExpiredAt,
)
