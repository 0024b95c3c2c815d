package app.model2

/**
 * The two prize banners; useAlternate picks the alternate (disagree) one over the standard one.
 */
data class Banner(
    val alternateBanner: Banner2,
    val standardBanner: Banner2,
    val useAlternate: Boolean,
)
