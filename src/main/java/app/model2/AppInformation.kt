package app.model2

/**
 * Version is an Int, so comparisons are numeric, not string-based.
 */
data class AppInformation(
    val version: Int,
)
