/*
 * Exposes stored app information as a state flow and saves a new version number.
 */
package app.repository

import app.error.InternalErrorBase
import app.model.AppInformation
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

interface AppInformationRepository  {
    val statusFlow: StateFlow<AppInformation?>

    suspend fun saveVersion(version: Int): Result<Unit, InternalErrorBase>
}
