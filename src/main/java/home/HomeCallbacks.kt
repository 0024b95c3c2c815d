package home

import app.model.UrlValidator

/**
 * The home screen's taps, each handed on to the home directions or the view model.
 */
class HomeCallbacks(
    @JvmField val onNavigateToRoute: (String) -> Unit,
    @JvmField val onBillingFree: () -> Unit,
    @JvmField val onBillingPaid: () -> Unit,
    @JvmField val onHomeSelected: () -> Unit,
    @JvmField val onMyPageSelected: () -> Unit,
    @JvmField val onNewsSelected: () -> Unit,
    @JvmField val onLorvemexSelected: () -> Unit,
    @JvmField val onUrlSelected: (UrlValidator) -> Unit,
    @JvmField val onUrlTapped: (UrlValidator) -> Unit,
    @JvmField val onLogoutRequested: () -> Unit,
)
