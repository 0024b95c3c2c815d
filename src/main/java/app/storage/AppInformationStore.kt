/*
 * Reads, observes and inserts the stored app information entry; a missing entry reads as null.
 */
package app.storage

import app.entity.AppInformationEntry
import kotlinx.coroutines.flow.Flow

interface AppInformationStore {
    fun getAppInformation(): AppInformationEntry?

    fun observeAppInformation(): Flow<AppInformationEntry?>

    fun insertAppInformation(appInformation: AppInformationEntry)
}
