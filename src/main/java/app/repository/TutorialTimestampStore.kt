package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import java.time.OffsetDateTime

/**
 * The state is null until a timestamp is known. saveLastShown records the last time the tutorial
 * was shown.
 */
interface TutorialTimestampStore {
    val state: MutableStateFlow<OffsetDateTime?>
    suspend fun saveLastShown(value: OffsetDateTime)
}
