package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabeledColorComposable implements Function2 {
    public final String label;
    public final long color;
    public final int flags;

    /**
     * The constructor order is flags, color, label, unlike the fields; flags later get the low bit
     * set before updateChangedFlags().
     */
    public LabeledColorComposable(int flags, long color, String label) {
        this.label = label;
        this.color = color;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        PieChartKt.DescriptionText(this.label, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
