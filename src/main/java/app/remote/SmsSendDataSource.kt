/*
 * Declares SMS sending for a username, yielding Unit or a typed SmsSendFailure.
 */
package app.remote

import app.error.SmsSendFailure
import app.model.Result

/**
 * Implemented by SmsSendDataSourceRemoteImpl.
 */
interface SmsSendDataSource {
    suspend fun sendSms(username: String): Result<Unit, SmsSendFailure>
}
