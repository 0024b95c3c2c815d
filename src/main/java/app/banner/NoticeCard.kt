/*
 * Shows a tappable rounded card with a warning icon beside up to two lines of text, both framed
 * and tinted in the accent colour. The card's minimum height follows the text: each text layout
 * writes the measured text height, converted to dp, into remembered state. That state then feeds
 * `defaultMinSize` on the row on the next composition. Before the first layout the minimum is 42
 * dp.
 */
package app.banner

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import app.theme.AppColors

@Composable
fun NoticeCard(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Minimum inner height in dp. It starts at 42 and is overwritten after every text layout, for
    // example a 110 px text at density 2.75 gives 40. `toInt` truncates any fraction.
    val minHeight = remember { mutableIntStateOf(42) }
    // The context is read here because `onTextLayout` runs outside composition, where
    // `LocalContext` can't be read, so the density lookup there uses this captured value.
    val context: Context = LocalContext.current
    // Modifier order matters. Clip comes before border and background so both follow the 12 dp
    // rounded shape. `clickable` comes before padding so the padding is tappable too.
    // `defaultMinSize` comes after padding, so it limits the content area inside the 12 dp inset.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, AppColors.accent, RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(12.dp)
            .defaultMinSize(minHeight = minHeight.intValue.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon uses the same accent colour as the border.
        Icon(
            Icons.Filled.Warning,
            contentDescription = "Exclamation Icon",
            tint = AppColors.accent,
        )
        // `weight(1f)` gives the text whatever width is left after the icon and the 8 dp gap.
        // Because of `maxLines`, the height reported to the layout callback never exceeds two
        // lines.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            onTextLayout = { result ->
                // Converts the laid-out text height from px to dp
                minHeight.intValue =
                    (result.size.height / context.resources.displayMetrics.density).toInt()
            },
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
