package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.appinfo.AppInfoScreenActions
import app.ui.appinfo.AppInfoScreenContainer
import app.ui.appinfo.AppInfoViewModel

/**
 * Renders the app info screen. Each action goes to the navigator except information, which opens
 * an external page through the given context.
 */
class LoginScreenBuilder(private val context: Context, private val navigator: MainNavigator) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Resolved from the current view model store owner, so it lives as long as that owner
        // does.
        val viewModel: AppInfoViewModel = hiltViewModel()
        AppInfoScreenContainer(
            viewModel = viewModel,
            actions = AppInfoScreenActions(
                navigateToCompanyInfo = navigator::navigateToCompanyInfo,
                navigateToAppPrivacyPolicy = navigator::navigateToAppPrivacyPolicy,
                navigateToCompanyPrivacyPolicy = navigator::navigateToCompanyPrivacyPolicy,
                onClickInformation = { openInfoPage(context) },
                onClickBack = navigator::navigateUp
            )
        )
    }
}
