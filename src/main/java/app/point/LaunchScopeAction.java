/*
 * On each invoke, builds a new PointScreenEffect from onSuccess and the ScaffoldState, with null
 * as its third argument, and passes it together with the captured scope to A7.e_2.u. invoke then
 * returns Unit at once and reads no result from that call.
 */
package app.point;

import androidx.compose.material.ScaffoldState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchScopeAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onSuccess;
    public final ScaffoldState preferences;

    @Override
    public final Object invoke() {
        PointScreenEffect screenEffect = new PointScreenEffect(this.onSuccess, this.preferences, null);
        A7.e_2.u(this.scope, null, null, screenEffect, 3);
        return Unit.INSTANCE;
    }

    public LaunchScopeAction(CoroutineScope scope, Function1 onSuccess, ScaffoldState preferences) {
        this.scope = scope;
        this.onSuccess = onSuccess;
        this.preferences = preferences;
    }
}
