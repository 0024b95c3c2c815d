/*
 * Pairs an integer required version with the URL used to update.
 */
package app.model

data class VersionInfo(
    val requiredVersion: Int,
    val updateUrl: String,
)
