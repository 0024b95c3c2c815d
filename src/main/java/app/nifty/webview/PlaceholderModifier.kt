/*
 * Builds a composable modifier that cross-fades between a placeholder and the real content as
 * showPlaceholder changes. One boolean transition drives two alphas. When the placeholder is
 * visible, the background moves toward 1 and the content toward 0. An optional infinite transition
 * writes a highlight progress from 0 to 1 into shared float state. These values, with refs for the
 * last size, layout direction and outline, are passed to DrawWithContentLambda.
 */
package app.nifty.webview

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns a composable lambda rather than a Modifier, so the remember and animation calls run
 * during composition wherever the lambda is applied.
 */
internal fun PlaceholderModifier(
    fadeInAnimation: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    fadeOutAnimation: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    highlight: Fade?,
    showPlaceholder: Boolean,
    placeholderColor: Long,
    shape: Shape,
): @Composable Modifier.() -> Modifier = {
    val lastSize = remember { Ref<Size>() }
    val lastLayoutDirection = remember { Ref<LayoutDirection>() }
    val lastOutline = remember { Ref<Outline>() }
    val highlightAlpha = remember { mutableFloatStateOf(0f) }
    val transitionState = remember { MutableTransitionState(showPlaceholder) }
    transitionState.targetState = showPlaceholder
    val transition = updateTransition(transitionState, "placeholder_cross_fade")
    val backgroundAlpha = transition.animateFloat(transitionSpec = fadeInAnimation) { visible ->
        if (visible) 1f else 0f
    }
    val contentAlpha = transition.animateFloat(transitionSpec = fadeOutAnimation) { visible ->
        if (visible) 0f else 1f
    }
    val animationSpec = highlight?.animationSpec
    // 仅在占位可见或尚未完全淡出时运行高亮动画
    if (animationSpec != null && (showPlaceholder || backgroundAlpha.value >= 0.01f)) {
        // Reading .value copies the current progress into highlightAlpha on each recomposition.
        // When the placeholder is hidden and the background alpha is below 0.01, this block is
        // skipped and the last progress value stays.
        highlightAlpha.floatValue = rememberInfiniteTransition("placeholder_infinite_transition")
            .animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = animationSpec,
                label = "placeholder_highlight_progress",
            ).value
    }
    val paint = remember { Paint() }
    remember(placeholderColor, shape, highlight) {
        // The draw modifier is rebuilt only when the colour, shape or highlight changes. The
        // alphas are passed as state objects, so new animated values reach the drawing without
        // rebuilding it.
        drawWithContent(
            DrawWithContentLambda(
                paint,
                lastOutline,
                shape,
                placeholderColor,
                highlight,
                lastLayoutDirection,
                lastSize,
                contentAlpha,
                backgroundAlpha,
                highlightAlpha,
            )
        )
    }
}
