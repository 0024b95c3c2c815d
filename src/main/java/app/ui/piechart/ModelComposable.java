package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.model.DataPlanUsage;

public final class ModelComposable implements Function2 {
    public final DataPlanUsage model;
    public final int flags;

    public ModelComposable(DataPlanUsage model, int flags) {
        this.model = model;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // Flags get their low bit set before updateChangedFlags() and go to PieChartContent; the Integer argument
        // is ignored.
        PieChartKt.PieChartContent(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
