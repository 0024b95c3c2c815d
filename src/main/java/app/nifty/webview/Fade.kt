/*
 * A highlight that fades in place: its alpha is the animation progress itself, unchanged, and it
 * always draws with one solid brush in the highlight colour.
 */
package app.nifty.webview

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Placeholder 高亮配置
 *
 * @param highlightColor 高亮颜色
 * @param animationSpec 动画规格
 */
data class Fade(
    val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
) : PlaceholderHighlight {
    val highlightBrush: SolidColor = SolidColor(highlightColor)

    override fun alpha(progress: Float): Float = progress

    override fun brush() = highlightBrush
}
