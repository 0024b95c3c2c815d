/*
 * Renders a Compose drawing lambda as the Android drag shadow. The shadow size is reported in
 * whole pixels, and the touch point is placed at its centre. When the platform asks for the
 * shadow, a fresh CanvasDrawScope is pointed at the platform canvas and the block runs between
 * save and restore. The scope's previous context is then put back.
 */
package app.dragdrop

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DensityImpl
import androidx.compose.ui.unit.LayoutDirection

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

internal class ComposeDragShadowBuilder(
    density: DensityImpl,
    val shadowSize: Size,
    val drawBlock: (DrawScope) -> Unit
) : View.DragShadowBuilder() {
    val density: Density = density

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The float size is converted to dp and back with roundToPx, so each side ends as a whole
        // pixel count; a width of 100.6 becomes about 101.
        outShadowSize.set(
            with(density) { shadowSize.width.toDp().roundToPx() },
            with(density) { shadowSize.height.toDp().roundToPx() }
        )
        // Integer division truncates, so a 101-pixel-wide shadow puts the touch point at x = 50.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val layoutDirection = LayoutDirection.Ltr
        val rememberedDrawScope = drawScope
        // Wrapping the platform canvas lets the Compose scope draw straight onto the canvas the
        // drag shadow system supplies.
        val rememberedCanvas = AndroidCanvas().apply { internalCanvas = canvas }
        val rememberedDensity = density
        val rememberedLayoutDirection = layoutDirection
        val rememberedShadowSize = shadowSize
        // The scope's current context values are kept so they can be reinstated once drawBlock
        // returns.
        val prevDensity = rememberedDrawScope.drawContext.density
        val prevLayoutDirection = rememberedDrawScope.drawContext.layoutDirection
        val prevCanvas = rememberedDrawScope.drawContext.canvas
        val prevSize = rememberedDrawScope.drawContext.size
        rememberedDrawScope.drawContext.density = rememberedDensity
        rememberedDrawScope.drawContext.layoutDirection = rememberedLayoutDirection
        rememberedDrawScope.drawContext.canvas = rememberedCanvas
        rememberedDrawScope.drawContext.size = rememberedShadowSize
        // Save and restore keep any transform or clip that drawBlock applies from staying on the
        // platform canvas.
        rememberedCanvas.save()
        drawBlock(rememberedDrawScope)
        rememberedCanvas.restore()
        rememberedDrawScope.drawContext.density = prevDensity
        rememberedDrawScope.drawContext.layoutDirection = prevLayoutDirection
        rememberedDrawScope.drawContext.canvas = prevCanvas
        rememberedDrawScope.drawContext.size = prevSize
    }
}
