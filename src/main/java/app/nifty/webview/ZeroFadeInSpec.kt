/*
 * Gives the placeholder fade-in a default spring spec for every segment of the boolean transition.
 */
package app.nifty.webview

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal val ZeroFadeInSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
    { spring() }
