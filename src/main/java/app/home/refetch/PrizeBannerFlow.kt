package app.home.refetch

import app.model2.PrizeBanners
import app.model2.UserIdentity
import app.model2.LoadState
import app.model2.Point
import app.model2.LoadState.Empty
import app.model2.LoadState.Error
import app.model2.LoadState.Exists
import app.model2.LoadState.Loading
import app.model2.LoadState.Maintenance
import app.model2.UserType

class PrizeBannerFlow {
    suspend operator fun invoke(
        bannerFlow: LoadState<PrizeBanners>,
        individualInfoFlow: LoadState<Point?>,
        userIdentityFlow: UserIdentity?,
    ): LoadState<*> {
        // A missing user is an Error here, unlike the Empty returned for other user types.
        if (userIdentityFlow == null) {
            return LoadState.Error
        }
        if (userIdentityFlow.userType != UserType.Conmem) {
            return LoadState.Empty
        }
        return when (bannerFlow) {
            is Exists -> {
                val banner = bannerFlow.value
                // The banner's own alternate flag overrides anything the individual info says.
                if (banner.useAlternate) {
                    Exists(banner.alternateBanner)
                } else {
                    when (individualInfoFlow) {
                        is Exists -> {
                            // A loaded but null individual info falls back to the standard banner.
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
