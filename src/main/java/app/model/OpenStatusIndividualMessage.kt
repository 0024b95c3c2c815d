/*
 * Immutable value with a required message and a nullable URL.
 */
package app.model

data class OpenStatusIndividualMessage(
    val message: String,
    val url: String?,
)
