package app.support

import androidx.compose.runtime.Composable
import app.model2.NavigationItem
import app.webview.ActionButton

@Composable
fun DrawerContent(navigationState: Boolean, onNavigate: (NavigationItem) -> Unit, drawerDirections: SupportDirections) {
    // Only the navigation event fires here; drawerDirections is accepted but not read.
    ActionButton(onClick = { onNavigate(NavigationItem.HamburgerMenu("サポート")) }, enabled = navigationState)
}
