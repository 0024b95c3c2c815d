/*
 * Holds two composable lambdas used as slots on the announcement screen: a back-arrow icon with a
 * content description, and a title text styled from the current Material theme.
 */
package announcement

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object AnnouncementComposables {
    val backButtonLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "戻る")
    }
    val dialogContentLambda: @Composable () -> Unit = {
        Text(
            text = "お知らせ",
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface,
        )
    }
}
