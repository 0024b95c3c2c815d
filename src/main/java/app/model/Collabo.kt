/*
 * Whether a collaboration is open, with its opening time if known.
 */
package app.model

import java.time.OffsetDateTime

data class Collabo(
    val opened: Boolean,
    val openedAt: OffsetDateTime?,
)
