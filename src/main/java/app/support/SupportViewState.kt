/*
 * An immutable snapshot of everything the support screen draws, rebuilt by SupportViewModel
 * whenever any of its eight sources emits.
 */
package app.support

import app.model.AnnouncementCount
import app.model.LoadState

data class SupportViewState(
    val announcementCount: LoadState<AnnouncementCount>,
    val lorvemexEnabled: Boolean,
    val routerRentalEnabled: Boolean,
    val isSsoSessionExists: Boolean,
    val isSsoSessionLoading: Boolean,
    val isReloadNeeded: Boolean,
    val isMaintenance: Boolean,
    val isLogoutShown: Boolean,
)
