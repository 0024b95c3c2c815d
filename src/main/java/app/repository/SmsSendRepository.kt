package app.repository

import app.error.AppFailure
import app.model.Result

interface SmsSendRepository {
    /**
     * Success carries no data; errors arrive as AppFailure, not exceptions.
     */
    suspend fun sendSms(message: String): Result<Unit, AppFailure>

}
