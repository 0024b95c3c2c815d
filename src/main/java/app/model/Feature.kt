/*
 * Feature entry with required text and an optional link URL and image URL.
 */
package app.model

data class Feature(
    val text: String,
    val linkUrl: String?,
    val imageUrl: String?,
)
