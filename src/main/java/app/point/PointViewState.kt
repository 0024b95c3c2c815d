package app.point

import app.model.AnnouncementCount
import app.model.LoadState
import app.model.Point

/**
 * UI state for the point screen; point is null when the user has no points yet.
 */
data class PointViewState(
    val point: LoadState<Point?>,
    val unreadNotices: LoadState<AnnouncementCount>,
    val lorvemexEnabled: Boolean,
    val routerRentalEnabled: Boolean,
    val isUnderMaintenance: Boolean,
    val showLogoutDialog: Boolean,
    val isLoading: Boolean,
    val url: String,
)
