/*
 * Restart lambda for lorvemexSection. It captures the modifier, a DataPlanUsage, a click callback
 * and the flag words. When Compose invokes it, the section is composed again with those values.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.DataPlanUsage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableTextAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ DataPlanUsage usage;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposableTextAction(Modifier modifier, DataPlanUsage usage, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.usage = usage;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Bit 0 of changed forces recomposition and defaults is forwarded unchanged. The usage is
        // the one captured at construction and the field is final, so a newer value only arrives
        // through a new instance.
        BillingScreensKt.lorvemexSection(this.modifier, this.usage, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
