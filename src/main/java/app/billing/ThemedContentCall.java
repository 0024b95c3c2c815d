/*
 * Holds the arguments of one CurrentBillingItemKt.BillingItem call: enabled state, title,
 * subtitle, label and click action. When invoked with a Composer and an Integer it calls that
 * composable again with the same values, so repeated invokes redraw an identical item.
 */
package app.billing;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ThemedContentCall implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    public ThemedContentCall(Modifier modifier, boolean enabled, String title, String subtitle, String label, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Copying fields into locals changes nothing; each value is read once and passed straight
        // into the call below.
        String str = this.title;
        Function0 function0 = this.onClick;
        int i2 = this.changed;
        int i3 = this.defaults;
        // The changed flags get their lowest bit set, so a stored 4 reaches updateChangedFlags as
        // 5, while defaults pass through untouched.
        CurrentBillingItemKt.BillingItem(this.modifier, this.enabled, str, this.subtitle, this.label, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }
}
