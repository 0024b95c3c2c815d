/*
 * Shows a feature section on the theme background: a heading, then either the loaded feature list
 * or a preview placeholder. The LoadState picks the branch, and both callbacks go unchanged to
 * ShowFeatureList. onUrl defaults to NoOpHandler, which ignores every URL event.
 */
package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Feature
import app.model.LoadState
import app.model.NavigationItem
import app.model.UrlValidator

@Composable
fun FeatureList(modifier: Modifier = Modifier, features: LoadState<List<Feature>>, onUrl: (UrlValidator) -> Unit = NoOpHandler, onNav: (NavigationItem) -> Unit = {}) {
    Surface(modifier = modifier, color = MaterialTheme.colors.background) {
        Column {
            Text(
                "\u7279\u96c6/\u304a\u5f97\u306a\u60c5\u5831",
                modifier = Modifier.padding(start = 16.dp, top = 14.dp),
                style = MaterialTheme.typography.subtitle1
            )
            // Only the Exists state shows real items. Every other LoadState subtype falls through
            // to the preview, so a new state type needs no change here.
            when (features) {
                is LoadState.Exists<List<Feature>> -> ShowFeatureList(features = features.value, onClick = onUrl, onNavigate = onNav)
                else -> {
                    // Placeholder while the features are not available
                    ShowFeaturePreview()
                }
            }
        }
    }
}
