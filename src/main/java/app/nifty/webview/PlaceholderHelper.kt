package app.nifty.webview

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.LayoutDirection

/**
 * Cross-fades between the content and a placeholder as visible changes. The shape is fixed to
 * RectangleShape, and both fades use a default spring.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    highlight: PlaceholderHighlight?
): Modifier {
    val shape: Shape = RectangleShape
    val placeholderFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
        { spring() }
    val contentFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
        { spring() }
    return composed(inspectorInfo = NoInspectorInfo) {
        // Outline of the last draw, reused while size and layout direction stay the same
        val lastSize = remember { Ref<Size>() }
        val lastLayoutDirection = remember { Ref<LayoutDirection>() }
        val lastOutline = remember { Ref<Outline>() }
        val contentPaint = remember { Paint() }

        // A single transition drives both alphas so they move together. When visible is true the
        // placeholder targets 1 and the content 0, and the reverse when it is false.
        val transition = updateTransition(visible)
        val placeholderAlpha by transition.animateFloat(transitionSpec = placeholderFadeTransitionSpec) {
            if (it) 1f else 0f
        }
        val contentAlpha by transition.animateFloat(transitionSpec = contentFadeTransitionSpec) {
            if (it) 0f else 1f
        }
        // The highlight's own progress, running from 0 to 1 by its animation spec.
        val highlightProgress = highlight?.animationSpec?.let {
            rememberInfiniteTransition().animateFloat(0f, 1f, it).value
        } ?: 0f

        drawWithContent {
            // Content is skipped once its alpha reaches 0. Mid-fade, both content and placeholder
            // are drawn, the content through a layer at its own alpha.
            if (contentAlpha > 0f) {
                drawIntoCanvas { canvas ->
                    canvas.saveLayer(size.toRect(), contentPaint.apply { alpha = contentAlpha })
                    drawContent()
                    canvas.restore()
                }
            }
            if (placeholderAlpha > 0f) {
                lastOutline.value = paintPlaceholder(
                    shape,
                    color,
                    highlight,
                    placeholderAlpha,
                    highlightProgress,
                    lastOutline.value,
                    lastLayoutDirection.value,
                    lastSize.value
                )
                // Size and direction are stored after painting, so the next frame compares against
                // the values the cached outline was built for.
                lastSize.value = size
                lastLayoutDirection.value = layoutDirection
            }
        }
    }
}

/**
 * Paints the placeholder, reusing the [Outline] from the previous draw if size and layout direction are unchanged.
 *
 * @return The outline used for the placeholder so it can be re-used for the next draw, or null for [RectangleShape].
 */
internal fun DrawScope.paintPlaceholder(
    shape: Shape,
    color: Color,
    highlight: PlaceholderHighlight?,
    alpha: Float,
    progress: Float,
    lastOutline: Outline?,
    layoutDirection: LayoutDirection?,
    lastSize: Size?,
): Outline? {
    // The rectangle branch returns null, so the outline cache stays empty and is never reused for
    // rectangles.
    when (shape) {
        RectangleShape -> { // Rectangles are drawn directly, no outline needed
            drawRect(color = color, alpha = alpha)
            if (highlight != null) {
                val brush = highlight.brush()
                drawRect(brush, alpha = alpha * highlight.alpha(progress))
            }
            return null
        }
        else -> {
            // Other shapes are drawn through their outline
            val outline = run {
                // The cached outline is reused only when both size and layout direction match. On
                // the first draw lastSize is null, so a new outline is created.
                if (lastSize is Size &&
                    size == lastSize &&
                    this.layoutDirection == layoutDirection
                ) {
                    lastOutline
                } else {
                    null
                }
            } ?: shape.createOutline(size, this.layoutDirection, this)

            // fill the outline with the placeholder colour first
            drawOutline(outline, color = color, alpha = alpha)

            // The highlight is drawn over the colour fill at its own alpha times the fade alpha,
            // so it pulses and fades in and out with the placeholder.
            if (highlight != null) {
                val brush = highlight.brush()
                drawOutline(outline, brush, alpha = alpha * highlight.alpha(progress))
            }
            return outline
        }
    }
}
