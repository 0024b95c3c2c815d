/*
 * Decides whether the prize banner onboarding may appear: never once onboarding has been shown,
 * otherwise only for a loaded banner that is enabled and of NORMAL type.
 */
package app.home.refetch

import app.model.Banner
import app.model.BannerType
import app.model.LoadState
import app.model.LoadState.Exists
import app.model.OnboardingState

class CanDisplayPrizeBannerOnboardingFlow {
    /**
     * @param prizeBannerFlow 表示するバナー
     */
    operator fun invoke(
        prizeBannerFlow: LoadState<Banner>,
        onboardingState: OnboardingState,
    ): Boolean {
        if (onboardingState.isShown) {
            return false
        }
        return when (prizeBannerFlow) {
            is Exists -> {
                val banner = prizeBannerFlow.value
                banner.type == BannerType.NORMAL && banner.enabled
            }

            else -> {
                // Any banner state other than Exists, such as Loading or Error, hides the
                // onboarding.
                false
            }
        }
    }
}
