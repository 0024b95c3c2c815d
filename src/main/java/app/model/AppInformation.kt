/*
 * Immutable wrapper around one integer version number.
 */
package app.model

data class AppInformation(
    val version: Int,
)
