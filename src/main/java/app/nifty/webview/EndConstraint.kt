/*
 * Pins a child to the parent's top-end corner with 2 dp insets; NotificationIcon places its badge
 * dot this way.
 */
package app.nifty.webview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, margin = 2.dp)
            end.linkTo(parent.end, margin = 2.dp)
        }
    }
}
