/*
 * Holds the Text content lambdas for the skip, next and start buttons, all using FontWeight.v and
 * centred text; callers hand them to a button as its content slot.
 */
package app.tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object TutorialButtons {
    /**
     * Used as the skip TextButton's content in TutorialScreenContent; unlike the other two lambdas
     * it adds no padding and uses typography.i.
     */
    val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u3092\u30b9\u30ad\u30c3\u30d7",
            fontWeight = FontWeight.v,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.i
        )
    }
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "\u6b21\u3078", modifier = Modifier.padding(8.dp),
            fontWeight = FontWeight.v,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k
        )
    } // 「次へ」ボタンの中身
    /**
     * Same padding, weight and typography.k style as nextButtonContent; only the text differs.
     */
    val startButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "\u30a2\u30d7\u30ea\u3092\u306f\u3058\u3081\u308b",
            modifier = Modifier.padding(8.dp),
            fontWeight = FontWeight.v,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k
        )
    } // 「アプリをはじめる」ボタンの中身
}
