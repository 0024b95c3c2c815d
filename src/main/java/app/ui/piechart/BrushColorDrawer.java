/*
 * A drawWithContent callback. It passes brushColor, the scope's b() value and the scope itself to
 * o0.e_2.u0, then calls p1() on the same scope.
 */
package app.ui.piechart;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import p7.Intrinsics;

public final class BrushColorDrawer implements Function1 {
    public final long brushColor;

    public BrushColorDrawer(long brushColor) {
        this.brushColor = brushColor;
    }

    @Override // Function1.invoke
    public final Object invoke(Object obj) {
        o0.b_2 drawScope = (o0.b_2) obj;
        Intrinsics.f("$this$drawWithContent", drawScope);
        o0.e_2.u0(0.0f, 122, this.brushColor, drawScope.b(), drawScope);
        drawScope.p1();
        return Unit.INSTANCE;
    }
}
