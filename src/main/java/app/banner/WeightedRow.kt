/*
 * Lays out a horizontal row of icon buttons, one for each MainMenuSectionButtonContent. Each entry
 * supplies an icon url, a title and a click action, which are passed to
 * NavigationScreens.IconTitleButton. The icon is loaded asynchronously through Coil into a 35 dp
 * image that is cropped to fill its bounds.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calralix.nifapp.android.R

@Composable
fun ItemRow(
    modifier: Modifier = Modifier,
    contents: List<MainMenuSectionButtonContent>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each button gets Modifier.weight(1f), asking the Row to split the width left after the 8
        // dp gaps equally, for example into thirds for three entries. An empty list gives an empty
        // row.
        contents.forEach { button ->
            NavigationScreens.IconTitleButton(
                modifier = Modifier.weight(1f),
                icon = {
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(button.iconUrl)
                                .crossfade(true)
                                // same drawable while loading and on failure
                                .placeholder(R.drawable.placeholder_image)
                                .error(R.drawable.placeholder_image)
                                .build(),
                            contentScale = ContentScale.Crop
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(35.dp)
                    )
                },
                title = button.title,
                onClick = button.onClick
            )
        }
    }
}
