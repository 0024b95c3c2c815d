/*
 * The token DAO contract that TokenStore wraps: get, observe, insert and delete the token row.
 */
package app.storage

import app.entity.UserTokenEntity
import kotlinx.coroutines.flow.Flow

interface UserTokenStore {
    fun deleteUserToken()

    fun getUserToken(): UserTokenEntity?

    fun insertUserToken(userToken: UserTokenEntity)

    fun observeUserToken(): Flow<UserTokenEntity?>
}
