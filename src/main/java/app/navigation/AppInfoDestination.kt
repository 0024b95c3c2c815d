/*
 * Wires the app info screen to navigation by pairing a Hilt-provided view model with a set of
 * click callbacks, nearly all of which are bound references to the navigator's methods.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.appinfo.AppInfoDirections
import app.ui.appinfo.AppInfoScreenContainer
import app.ui.appinfo.AppInfoViewModel

/**
 * Renders the app info screen. Each action goes to the navigator except the licences, which open
 * through the given context.
 */
class AppInfoDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    override fun content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel scopes the view model to the current back stack entry, so the same
        // instance survives recomposition while this destination stays on the stack.
        val viewModel: AppInfoViewModel = hiltViewModel()
        // The licence callback is built anew on each recomposition from the fixed argument 1 and
        // the context, since it is created inline without remember.
        AppInfoScreenContainer(
            viewModel = viewModel,
            directions = AppInfoDirections(
                onCompanyClick = navigator::navigateToCompanyInfo,
                onPrivacyPolicyClick = navigator::navigateToAppPrivacyPolicy,
                onPrivacyHandlingClick = navigator::navigateToCompanyPrivacyPolicy,
                onLicenseClick = LicenseAction(1, context).asCallback(),
                back = navigator::navigateUp
            )
        )
    }
}
