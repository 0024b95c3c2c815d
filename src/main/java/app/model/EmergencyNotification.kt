/*
 * Immutable pair of a message and a URL, neither of which may be null.
 */
package app.model

data class EmergencyNotification(
    val message: String,
    val url: String,
)
