package app.model

/**
 * The two prize banners; useAlternate picks the alternate (disagree) one over the standard one.
 */
data class PrizeBanners(
    val alternateBanner: Banner,
    val standardBanner: Banner,
    val useAlternate: Boolean,
)
