/*
 * Draws the bottom navigation bar for a fixed set of tabs. It holds no selection state: the caller
 * owns selectedTab and decides what a tap changes.
 */
package app.nifty.webview

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The bottom tabs (DrawerTab) with [selectedTab] marked; a tap hands its tab to [onTabSelected]. */
@Composable
fun AppBottomBar(selectedTab: DrawerTab, onTabSelected: (DrawerTab) -> Unit) {
    BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
        // The tab order is fixed here; any DrawerTab missing from this list gets no bottom item.
        for (tab in listOf(DrawerTab.Home, DrawerTab.Billing, DrawerTab.Point, DrawerTab.Support)) {
            // Unselected items use the onSurface color at 60% alpha; the selected item uses the
            // primary color.
            BottomNavigationItem(
                selected = tab == selectedTab,
                onClick = { onTabSelected(tab) },
                icon = { IconContent(tab).Content() },
                label = { TextContent(tab).Content() },
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            )
        }
    }
}
