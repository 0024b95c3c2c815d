package app.nifty.webview

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The highlight drawn over a placeholder: its brush, and its alpha at an animation progress. */
interface PlaceholderHighlight {
    val animationSpec: InfiniteRepeatableSpec<Float>?
    fun brush(): Brush
    fun alpha(progress: Float): Float

    /**
     * The empty companion lets factories be called as PointholderHighlight.fade(...). The default
     * fade tweens for 600 ms after a 200 ms delay and reverses each cycle.
     */
    companion object
}

/** A highlight that fades [highlightColor] in and out over the placeholder. */
fun PlaceholderHighlight.Companion.fade(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(600, 200), RepeatMode.Reverse),
): PlaceholderHighlight = Fade(highlightColor, animationSpec)
