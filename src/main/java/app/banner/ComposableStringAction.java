/*
 * Restart lambda for TitledButton. It captures the modifier, the button text, a no-argument click
 * callback and the flag words. When Compose invokes it with a composer, it calls TitledButton
 * again with these captured values.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableStringAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * Values are stored exactly as given with no checks, so a null text reaches TitledButton as
     * is.
     */
    public /* synthetic */ ComposableStringAction(Modifier modifier, String text, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of changed forces recomposition. The defaults value is passed through
        // unchanged.
        TitledButtonKt.TitledButton(this.modifier, this.text, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
