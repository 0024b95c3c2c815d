package app.point

import androidx.compose.runtime.Composable
import app.model.NavigationItem

@Composable
fun PointScreenContent(
    viewModel: PointViewState,
    directions: PointDirections,
    onEvent: (NavigationItem) -> Unit
) {
    // As on the point screen, the status view's start link opens the points login page.
    PointStatus(point = viewModel.point, onClick = directions.onNavigateToLogin, onAction = onEvent)
}
