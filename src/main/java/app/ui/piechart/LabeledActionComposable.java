package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class LabeledActionComposable implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public LabeledActionComposable(String label, Function0 onClick, int flags) {
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // The low bit of flags is always set before updateChangedFlags(); the composer's Integer argument is
        // unboxed but otherwise unused.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ActionLinkKt.ActionLink(this.label, this.onClick, composer, p);
        return Unit.INSTANCE;
    }
}
