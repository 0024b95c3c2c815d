package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The time the data shown was last updated, as a small caption.
 */
@Composable
fun UpdateTimeLabel(updatedAt: OffsetDateTime) {
    // HH is the 24-hour clock in updatedAt's own offset. For example, 9:05 pm shows as 21:05.
    Text(
        text = DateTimeFormatter.ofPattern("最終更新：yyyy/MM/dd HH:mm").format(updatedAt),
        color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
        style = MaterialTheme.typography.caption,
    )
}
