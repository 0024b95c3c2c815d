/*
 * Draws a thin strip, fixed at 24dp high, with the last update time at its end edge, and shows the
 * label only once that time has loaded.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LoadState
import app.model.UpdateTime
import app.ui.UpdateTimeLabel

@Composable
public fun UpdateNoticeBanner(modifier: Modifier = Modifier, updateTime: LoadState<UpdateTime>) {
    Surface(modifier = modifier, color = MaterialTheme.colors.background) {
        Column(
            Modifier
                .height(24.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // Any state other than Exists leaves the strip empty but keeps its 24dp height, so the
            // content below does not shift when the time arrives.
            if (updateTime is LoadState.Exists) {
                // The first value is the loaded UpdateTime, and its own value is what the label
                // receives.
                UpdateTimeLabel(updateTime.value.value)
            }
        }
    }
}
