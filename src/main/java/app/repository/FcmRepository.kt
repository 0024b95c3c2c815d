/*
 * Declares suspend operations for topic subscription, unsubscription and push-token lookup, each
 * returning a Result with UnknownFailure.
 */
package app.repository

import app.error.UnknownFailure
import app.model.Result

interface FcmRepository {
    //トピック購読
    suspend fun subscribeTopic(): Result<Unit, UnknownFailure>
    //トピック購読解除
    suspend fun unsubscribeTopic():Result<Unit, UnknownFailure>
    //pushTokenの取得
    suspend fun getPushToken():Result<String,UnknownFailure>
}
