/*
 * Sends through SmsSendDataSource in a coroutine started in the repository scope, drops the
 * success value to Unit and passes failures through unchanged as SmsSendFailure results.
 */
package app.repository

import app.error.SmsSendFailure
import app.model.Result
import app.remote.SmsSendDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SmsSendRepositoryImpl(
    private val smsApi: SmsSendDataSource, private val scope: CoroutineScope
) : SmsSendRepository {

    override suspend fun sendSms(message: String): Result<Unit, SmsSendFailure> = scope.async {
        when (val result = smsApi.sendSms(message)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> result
        }
    }.await()
}
