package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class LabeledActionComposable2 implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public LabeledActionComposable2(String label, Function0 onClick, int flags) {
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // Same flag handling as the ActionLink wrapper: low bit forced to 1, then updateChangedFlags(); the Integer
        // argument is only unboxed.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ScreenFunctionsKt.ScreenLink(this.label, this.onClick, composer, p);
        return Unit.INSTANCE;
    }
}
