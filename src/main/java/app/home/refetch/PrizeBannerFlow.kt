/*
 * Chooses which prize banner to show from the banner state, the user's point state and identity.
 * It returns the chosen banner wrapped in Exists, or passes a non-loaded state through.
 */
package app.home.refetch

import app.model.PrizeBanners
import app.model.UserIdentity
import app.model.LoadState
import app.model.Point
import app.model.LoadState.Empty
import app.model.LoadState.Error
import app.model.LoadState.Exists
import app.model.LoadState.Loading
import app.model.LoadState.Maintenance
import app.model.UserType

class PrizeBannerFlow {
    suspend operator fun invoke(
        bannerFlow: LoadState<PrizeBanners>,
        individualInfoFlow: LoadState<Point?>,
        userIdentityFlow: UserIdentity?,
    ): LoadState<*> {
        // A missing identity is reported as Error, and any user type other than Conmem gets Empty,
        // before the banner state is examined.
        if (userIdentityFlow == null) {
            return LoadState.Error
        }
        if (userIdentityFlow.userType != UserType.Conmem) {
            return LoadState.Empty
        }
        return when (bannerFlow) {
            is Exists -> {
                val banner = bannerFlow.value
                // useAlternate overrides the point state entirely. Otherwise an inactive point
                // selects the alternate banner, and an active or null point selects the standard
                // one.
                if (banner.useAlternate) {
                    Exists(banner.alternateBanner)
                } else {
                    when (individualInfoFlow) {
                        is Exists -> {
                            individualInfoFlow.value?.let {
                                if (!it.isActive) {
                                    Exists(banner.alternateBanner)
                                } else {
                                    Exists(banner.standardBanner)
                                }
                            } ?: Exists(banner.standardBanner)
                        }

                        Loading -> Loading
                        Empty -> Empty
                        is Error -> Exists(banner.alternateBanner)
                        Maintenance -> Maintenance
                    }
                }
            }

            Loading -> {
                Loading
            }

            is Error -> {
                Error
            }

            Empty -> {
                Empty
            }

            Maintenance -> {
                Maintenance
            }
        }
    }
}
