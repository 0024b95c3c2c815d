package app.model

import java.time.OffsetDateTime

/**
 * When the home data was last updated.
 */
data class UpdateTime(val value: OffsetDateTime)
