/*
 * Shows a title as clickable text in the theme's medium title style and a fixed title colour.
 */
package app.billing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.TitleTextColor

@Composable
public fun TitleButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = {},
) {
    // Because clickable comes before wrapContentHeight, the whole area the caller sizes can be
    // tapped, while the text sits vertically centred in it.
    Text(
        title, modifier.clickable(onClick = onClick).wrapContentHeight(Alignment.CenterVertically),
        color = TitleTextColor,
        style = MaterialTheme.typography.titleMedium
    )
}
