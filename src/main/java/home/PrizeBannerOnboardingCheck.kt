/*
 * Yields true only when canDisplay is true and app information is not shown.
 */
package home

/**
 * プライズ・バナーのオンボーディングを表示できるかどうかを判定する関数。
 */
class PrizeBannerOnboardingCheck :
    suspend (Boolean, Boolean) -> Boolean {
    override suspend operator fun invoke(canDisplay: Boolean, isAppInformationShown: Boolean): Boolean = canDisplay && !isAppInformationShown
}
