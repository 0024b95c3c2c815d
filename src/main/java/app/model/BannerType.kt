package app.model

/**
 * Which of the two prize banners a Banner is.
 */
enum class BannerType {
    /**
     * Only two entries, so a when over BannerType covers both without an else branch.
     */
    DISAGREE, NORMAL,
}
