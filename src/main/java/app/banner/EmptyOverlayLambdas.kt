/*
 * Holds one composable lambda with an A.i_2 receiver that draws nothing.
 */
package app.banner

import androidx.compose.runtime.Composable

object EmptyOverlayLambdas {
    val emptyOverlayLambda: @Composable A.i_2.() -> Unit =
        {
        }
}
