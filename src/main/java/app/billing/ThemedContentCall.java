package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

/**
 * Re-invokes BillingItem with the captured enabled flag, texts and click handler when this scope
 * must recompose.
 */
public final class ThemedContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    public ThemedContentCall(Modifier modifier, boolean z, String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        String str = this.title;
        Function0 function0 = this.onClick;
        int i2 = this.changed;
        int i3 = this.defaults;
        // Setting bit 0 of the changed flags forces this recomposition call; for example 2 becomes
        // 3.
        CurrentBillingItemKt.BillingItem(this.modifier, this.enabled, str, this.subtitle, this.label, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }
}
