package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function2;

import app.model2.DataPlanUsage;

public final class ModelComposable implements Function2 {
    public final DataPlanUsage model;
    public final int flags;

    public ModelComposable(DataPlanUsage dataPlanUsage, int i) {
        this.model = dataPlanUsage;
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags get their low bit set before p() and go to PieChartContent; the Integer argument
        // is ignored.
        PieChartKt.PieChartContent(this.model, composer, w0.c_2.p(this.flags | 1));
        return Unit.INSTANCE;
    }
}
