/*
 * Banner value with a type, an optional link URL and image URL, and an enabled flag.
 */
package app.model

data class Banner(
    val type: BannerType,
    val linkUrl: String?,
    val imageUrl: String?,
    val enabled: Boolean,
)
