/*
 * Opens the navigation drawer in a new coroutine after reporting the hamburger-menu selection;
 * DrawerState.open suspends, so it needs the launch.
 */
package app.point

import androidx.compose.material.ScaffoldState
import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.openMenuDrawer(onSelectContent: (NavigationItem) -> Unit, scaffoldState: ScaffoldState) {
    launch {
        onSelectContent(NavigationItem.HamburgerMenu("ポイント"))
        scaffoldState.drawerState.open()
    }
}
