/*
 * Supplies composable pieces for a notice dialog: a full-width continue label, the notice body,
 * and a dialog that joins a title with that body.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import home.UnitTaskF

object NoticeLambdas {
    /**
     * The background is applied before the vertical padding, so the 7dp bands above and below the
     * text are also filled with primary, and onPrimary keeps the text readable on it; the explicit
     * fontSize and fontWeight take precedence over the same values in titleMedium.
     */
    val continueButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "続ける",
                modifier =
                    Modifier
                        .background(
                            color =
                                MaterialTheme.colorScheme
                                    .primary,
                            shape = RectangleShape
                        )
                        .padding(vertical = 7.dp)
                        .fillMaxWidth(),
                color =
                    MaterialTheme.colorScheme
                        .onPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    /**
     * Wraps HomeNoticeContent so it can be passed as a content slot, as noticeContent does below.
     */
    val noticeContentLambda: @Composable () -> Unit =
        {
            HomeNoticeContent()
        }
    /**
     * The newline splits the title over two lines, and remember keeps one UnitTaskF(2) instance
     * across recompositions instead of building a new one on each pass.
     */
    private val noticeContent: @Composable () -> Unit =
        {
            TitledDialog(
                title = "ホーム画面\n入れ替えのお知らせ",
                content = noticeContentLambda,
                onConfirm = remember { UnitTaskF(2) }
            )
        }
}
