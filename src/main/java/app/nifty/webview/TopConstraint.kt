/*
 * Constraint lambda that links a ConstraintLayout child's top edge to its parent's top.
 */
package app.nifty.webview

import androidx.constraintlayout.compose.ConstrainScope

private object TopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
        }
    }
}
