/*
 * Draws a rounded, outlined, clickable surface holding a title of up to two lines. The minimum
 * height of this surface follows the height of the laid-out text. Text reports its height in
 * pixels through onTextLayout, which is converted to dp and stored in remembered state. The Row's
 * defaultMinSize reads that state, so a changed text height recomposes the Row with the new
 * minimum.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.OutlineColor

@Composable
fun TitledButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    // height in dp, updated from the laid-out text
    val minHeight = remember { mutableFloatStateOf(42f) }
    // The context is captured during composition because onTextLayout runs outside composable
    // scope and still needs the display density.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, OutlineColor, RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(12.dp)
            .defaultMinSize(minHeight = minHeight.floatValue.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dividing pixels by density gives dp. For example, 84 px at density 2.0 gives 42 dp, the
        // same as the starting value. Padding is applied before defaultMinSize, so the 12 dp
        // padding adds to this minimum.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            onTextLayout = { result ->
                minHeight.floatValue = result.size.height / context.resources.displayMetrics.density
            },
            style = MaterialTheme.typography.body1
        )
    }
}
