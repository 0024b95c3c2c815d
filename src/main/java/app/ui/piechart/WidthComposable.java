/*
 * A Function2 wrapper that recomposes PieChartKt.RemainGigaBytesText with the stored width and
 * adjusted flags.
 */
package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WidthComposable implements Function2 {
    public final float width;
    public final int flags;

    /**
     * The constructor takes flags before width, the reverse of the field order.
     */
    public WidthComposable(int flags, float width) {
        this.width = width;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // OR-ing 1 first means bit 0 is always set. For example, flags 6 becomes 7 before
        // updateChangedFlags.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PieChartKt.RemainGigaBytesText(this.width, composer, p);
        return Unit.INSTANCE;
    }
}
