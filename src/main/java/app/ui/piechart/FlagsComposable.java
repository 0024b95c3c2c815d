package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function2;

public final class FlagsComposable implements Function2 {
    public final int flags;

    public FlagsComposable(int i) {
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Legend takes the composer, then the flags; the low bit is set before p().
        PieChartKt.Legend(composer, w0.c_2.p(this.flags | 1));
        return Unit.INSTANCE;
    }
}
