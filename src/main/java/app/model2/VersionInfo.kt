package app.model2

/**
 * Carries the minimum app version together with where to update.
 */
data class VersionInfo(
    val requiredVersion: Int,
    val updateUrl: String,
)
