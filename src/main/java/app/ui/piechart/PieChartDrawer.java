/*
 * A Canvas callback that makes one full 0 to 360 call to o0.e_2.Q0 in the chart's color. It then
 * walks the slices in order, making one more call for each slice that qualifies, with that slice's
 * color and a running start angle.
 */
package app.ui.piechart;

import kotlin.Unit;

import java.util.List;

import p7.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PieChartDrawer implements Function1 {
    public final b7.k_2 chart;
    public final List slices;
    public final float limit;

    public PieChartDrawer(b7.k_2 chart, List slices, float limit) {
        this.chart = chart;
        this.slices = slices;
        this.limit = limit;
    }

    @Override // Function1.invoke
    public final Object invoke(Object obj) {
        o0.e_2 drawScope = (o0.e_2) obj;
        Intrinsics.f("$this$Canvas", drawScope);
        float radius = l0.f_2.d(drawScope.b()) / 2.0f;
        // The stroke is 15% of the radius. For example, if d(b()) gives 200, the radius is 100,
        // the stroke 15, the inset 7.5 and the square side 185.
        float strokeWidth = 0.15f * radius;
        long trackColor = ((m0.x_2) this.chart.p).a;
        float inset = strokeWidth / 2;
        // Offsetting by half the stroke keeps the full stroke width inside the scope's bounds,
        // because the square side is shrunk by a whole stroke.
        long topLeft = A7.E0_2.b(inset, inset);
        float diameter = radius * 2.0f;
        o0.e_2.Q0(drawScope, trackColor, 0.0f, 360.0f, topLeft, L3.a_2.b(diameter - strokeWidth, diameter - strokeWidth), 0.0f, new o0.i_2(strokeWidth, 0.0f, 0, 0, 26), 832);
        float startAngle = 270.0f;
        float arcSize = diameter - strokeWidth;
        for (b7.k_2 slice : (List<b7.k_2>) this.slices) {
            float floatValue = ((Number) slice.q).floatValue();
            // Slices with a value of zero or less are skipped, as is any slice whose start angle
            // has fallen below limit.
            if (floatValue > 0.0f && startAngle >= this.limit) {
                // sweep never goes past the limit angle
                float sweep = u7.f_2.r(floatValue, this.limit - startAngle);
                o0.e_2.Q0(drawScope, ((m0.x_2) slice.p).a, startAngle, sweep, A7.E0_2.b(inset, inset), L3.a_2.b(arcSize, arcSize), 0.0f, new o0.i_2(strokeWidth, 0.0f, 0, 0, 26), 832);
            }
            // The start angle drops by the slice value even when nothing was drawn. With values
            // 30, 50, 40 and a limit of 200, the start angles are 270, 240 and 190, so the third
            // slice is skipped.
            startAngle -= floatValue;
        }
        return Unit.INSTANCE;
    }
}
