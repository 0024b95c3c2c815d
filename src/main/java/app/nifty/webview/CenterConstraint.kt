/*
 * Constraint block that centres a ConstraintLayout child on its parent, passed to constrainAs.
 */
package app.nifty.webview

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerTo(parent)
        }
    }
}
