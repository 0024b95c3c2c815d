package app.storage

import app.entity.AppInformationEntry
import app.model.AppInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The app version stored at the last start, in the single row of app_information_table.
 */
class AppInformationStorage(private val dao: AppInformationStore) {
    /**
     * Emits null while no row is stored, for example before the first save.
     */
    fun observeVersion(): Flow<AppInformation?> =
        dao.observeAppInformation().map { it?.let { entry -> AppInformation(entry.version) } }

    /**
     * Blocking read; call it off the main thread.
     */
    fun getVersion(): AppInformationEntry? = dao.getAppInformation()

    /**
     * Always writes with id ROW_ID, so every save targets the same row.
     */
    suspend fun saveVersion(information: AppInformation) = withContext(Dispatchers.IO) {
        dao.insertAppInformation(AppInformationEntry(id = ROW_ID, version = information.version))
    }

    private companion object {
        const val ROW_ID = 1
    }
}
