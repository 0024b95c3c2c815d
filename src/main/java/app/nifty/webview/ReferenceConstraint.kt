/*
 * Constraint lambda that centers a ConstraintLayout child on its parent, usable wherever a
 * ConstrainScope block is expected.
 */
package app.nifty.webview

import androidx.constraintlayout.compose.ConstrainScope

private object ReferenceConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            centerTo(parent)
        }
    }
}
