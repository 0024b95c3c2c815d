package app.point

import androidx.compose.runtime.Composable
import app.model2.NavigationItem

@Composable
fun PointScreenContent(
    viewModel: UiState,
    directions: PointDirections,
    onEvent: (NavigationItem) -> Unit
) {
    // The point-enable navigation is what the status view calls to fetch points.
    PointStatus(point = viewModel.point, fetchPoint = directions.navigateToPointEnable, onEvent = onEvent)
}
