/*
 * For variant 0, invoke takes the canvas's DrawingScope, builds a rounded-rectangle path from the
 * Bounds in target, clips to that path and fills with a shade at half alpha. Any other variant
 * draws nothing and returns Unit. The save before clipping and the restore in finally keep the
 * clip from reaching later drawing, even when the fill throws.
 */
package app.banner;

import drawing.DrawingContext;
import drawing.DrawingScope;
import kotlin.jvm.functions.Function1;
import geometry.Bounds;
import geometry.CornerRadii;
import geometry.RoundedBounds;
import graphics.ColorPalette;
import graphics.DrawPath;
import graphics.PathOps;
import graphics.Paths;
import p7.Intrinsics;
import kotlin.Unit;
import packing.FloatPacking;
import text.DrawHelpers;

/**
 * CanvasDrawer's variant 0, moved here unchanged: the prize banner's scrim, drawn outside a 4dp
 * rounded rectangle. PromoBanner draws its own scrim; nothing constructs this variant.
 */
public final class CanvasDrawerScrim {
    /**
     * Read as a Bounds only in variant 0, so there it must be a Bounds or the cast fails.
     */
    public final Object target;
    public final int variant;

    public CanvasDrawerScrim(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    public final Object invoke(Object it) {
        switch (this.variant) {
            case 0:
                DrawingScope canvas = (DrawingScope) it;
                Intrinsics.f("$this$Canvas", canvas);
                DrawPath path = Paths.create();
                // The scope converts 4 to pixels, and that one value serves as both corner radii.
                float radiusPx = canvas.toPx(4);
                // Packing and unpacking leave radiusX and radiusY equal to radiusPx, so an input
                // of 10.5 gives 10.5 for each.
                long radius = FloatPacking.pack(radiusPx, radiusPx);
                float radiusX = CornerRadii.x(radius);
                float radiusY = CornerRadii.y(radius);
                Bounds bounds = (Bounds) this.target;
                float left = bounds.left;
                // The same corner value is passed for all four corners.
                long corner = FloatPacking.pack(radiusX, radiusY);
                PathOps.addRoundRect(path, new RoundedBounds(left, bounds.top, bounds.right, bounds.bottom, corner, corner, corner, corner));
                DrawingContext drawContext = canvas.drawContext();
                // Saved so that DrawHelpers.restore can reset the size along with the canvas.
                long previousSize = drawContext.size();
                drawContext.canvas().save();
                try {
                    // Clip with the rounded path, then fill with a half-transparent colour.
                    drawContext.transform.clipPath(path, 0);
                    DrawingScope.drawRectDefaults(0.0f, 126, ColorPalette.withAlpha(0.5f, ColorPalette.SHADE), 0L, canvas);
                    return Unit.INSTANCE;
                } finally {
                    DrawHelpers.restore(drawContext, previousSize);
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
