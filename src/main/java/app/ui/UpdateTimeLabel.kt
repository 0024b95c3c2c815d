package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

private val updateTimeFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")

/**
 * When the shown data was last updated.
 */
@Composable
fun UpdateTimeLabel(time: OffsetDateTime) {
    Text(text = "${time.format(updateTimeFormat)} 更新", style = MaterialTheme.typography.caption)
}
