/*
 * Constraint lambda that links a ConstraintLayout child's start edge to its parent's start.
 */
package app.nifty.webview

import androidx.constraintlayout.compose.ConstrainScope

private object StartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
        }
    }
}
