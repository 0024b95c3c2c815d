package home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.banner.NotificationPanel
import app.model.NavigationItem

/**
 * Callable holder for AnimatedVisibility content; the scope argument is not used, so the panel
 * looks the same throughout the animation.
 */
class AnimatedVisibilityLambda(
    private val directions: HomeDirections,
    private val viewState: HomeViewState,
    private val onNavigate: (NavigationItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A tap on a notification goes to the web view direction, while the user panel callback is
        // the supplied onNavigate lambda.
        NotificationPanel(
            notifications = viewState.notifications,
            onClick = directions.navigateToWebView,
            onNavigate = onNavigate,
        )
    }
}
