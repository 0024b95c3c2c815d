/*
 * Provides two fixed button labels as composable lambdas with a RowScope receiver, each drawing a
 * single Text.
 */
package app.banner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ButtonLabels {
    val continueButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text("続ける")
        }
    val notNowButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text("今はしない")
        }
}
