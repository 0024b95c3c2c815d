package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FlagsComposable implements Function2 {
    public final int flags;

    public FlagsComposable(int flags) {
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // Legend takes the composer, then the flags; the low bit is set before updateChangedFlags().
        PieChartKt.Legend(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
