package app.nifty.webview

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centres the constrained item on its parent.
 */
internal object StartConstraint2 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerTo(parent)
        }
    }
}
