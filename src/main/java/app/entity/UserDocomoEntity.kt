/*
 * Per-user docomo record keyed by niftyId, holding only whether it was opened.
 */
package app.entity

public data class UserDocomoEntity(
    val niftyId: String,

    val opened: Boolean
)
