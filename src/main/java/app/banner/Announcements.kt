/*
 * Renders a loaded list of announcements as a centered column of titled buttons spaced 8 dp apart;
 * each button's click builds a NavigationAction from the announcement and both callbacks and
 * invokes it.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Announcement
import app.model.LoadState
import app.model.NavigationItem

@Composable
fun ShowAnnouncements(
    modifier: Modifier = Modifier,
    announcements: LoadState<List<Announcement>>,
    onClick: (Announcement) -> Unit,
    onNavigate: (NavigationItem) -> Unit = {},
) {
    // Only the Exists state draws anything; every other load state returns before composing UI.
    if (announcements !is LoadState.Exists) return
    val items = announcements.value
    // An empty loaded list also draws nothing, so no empty Column is emitted.
    if (items.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items.forEach { data ->
            TitledButton(
                title = data.title,
                onClick = { NavigationAction(onClick, data, onNavigate).invoke() },
            )
        }
    }
}
