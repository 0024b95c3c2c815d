package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function2;

public final class WidthComposable implements Function2 {
    public final float width;
    public final int flags;

    /**
     * The constructor takes flags first and width second, the reverse of the field order.
     */
    public WidthComposable(int i, float f) {
        this.width = f;
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int p = w0.c_2.p(this.flags | 1);
        PieChartKt.RemainGigaBytesText(this.width, composer, p);
        return Unit.INSTANCE;
    }
}
