package app.repository

import app.error.SmsSendFailure
import app.model.Result

interface SmsSendRepository {
    /**
     * Success carries no data; errors arrive as SmsSendFailure, not exceptions.
     */
    suspend fun sendSms(message: String): Result<Unit, SmsSendFailure>

}
