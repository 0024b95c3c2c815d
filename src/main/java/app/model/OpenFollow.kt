/*
 * Immutable pair of a required message and an optional URL.
 */
package app.model

data class OpenFollow(
    val message: String,
    val url: String?,
)
