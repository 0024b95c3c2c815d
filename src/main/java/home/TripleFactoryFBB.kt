/*
 * Groups app information with its shown flag and the prize banner onboarding flag, in the order
 * HomeViewStateCoroutine reads from bannerTiles.second.
 */
package home

import app.model.AppInformation

class TripleFactoryFBB :
    suspend (AppInformation?, Boolean, Boolean) -> Triple<AppInformation?, Boolean, Boolean> {
    override suspend operator fun invoke(appInformation: AppInformation?, isAppInformationShown: Boolean, canDisplayPrizeBannerOnboarding: Boolean) =
        Triple(first = appInformation, second = isAppInformationShown, third = canDisplayPrizeBannerOnboarding)
}
