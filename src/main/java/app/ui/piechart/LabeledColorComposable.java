package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function2;

public final class LabeledColorComposable implements Function2 {
    public final String label;
    public final long color;
    public final int flags;

    /**
     * The constructor order is flags, color, label, unlike the fields; flags later get the low bit
     * set before p().
     */
    public LabeledColorComposable(int i, long j, String str) {
        this.label = str;
        this.color = j;
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PieChartKt.DescriptionText(this.label, this.color, composer, w0.c_2.p(this.flags | 1));
        return Unit.INSTANCE;
    }
}
