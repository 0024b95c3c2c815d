/*
 * Restart lambda for NotificationCard. It captures the modifier, the emergency notification, two
 * single-argument callbacks and the flag words. It replays NotificationCard with these values
 * whenever Compose restarts the scope.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.EmergencyNotification;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposablePairAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ EmergencyNotification notification;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ Function1 onNavigate;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ComposablePairAction(Modifier modifier, EmergencyNotification notification, Function1 onClick, Function1 onNavigate, int changed, int defaults) {
        this.modifier = modifier;
        this.notification = notification;
        this.onClick = onClick;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The two callbacks keep the order the constructor received them in, onClick before
        // onNavigate. Bit 0 of changed forces recomposition, and defaults passes through as given.
        NotificationCardsKt.NotificationCard(this.modifier, this.notification, this.onClick, this.onNavigate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
