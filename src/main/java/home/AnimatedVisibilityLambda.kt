package home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.banner.NotificationPanel
import app.model2.NavigationItem

/**
 * Callable holder for AnimatedVisibility content; the scope argument is not used, so the panel
 * looks the same throughout the animation.
 */
class AnimatedVisibilityLambda(
    private val directions: HomeDirections,
    private val animationState: HomeViewState,
    private val content: (NavigationItem) -> Unit,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // A tap on a notification goes to the web view direction, while the user panel callback is
        // the supplied content lambda.
        NotificationPanel(
            notifications = animationState.notifications,
            onClick = directions.navigateToWebView,
            onNavigate = content,
        )
    }
}
