/*
 * Records the hamburger-menu selection for the support screen, then suspends while the scaffold's
 * drawer opens.
 */
package app.support

import androidx.compose.material.ScaffoldState
import app.model.NavigationItem

suspend fun openMenuDrawer(
    onNavigate: (NavigationItem) -> Unit,
    scaffoldState: ScaffoldState
) {
    onNavigate(NavigationItem.HamburgerMenu("サポート"))
    scaffoldState.drawerState.open()
}
