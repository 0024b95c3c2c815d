package app.point;

import A7.G_2;
import M.n1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts PointScreenEffect in the captured scope each time it is invoked, so repeated calls launch
 * repeated coroutines.
 */
public final class LaunchScopeAction implements Function0 {
    public final G_2 scope;
    public final Function1 onSuccess;
    public final n1_2 preferences;

    @Override
    public final Object invoke() {
        PointScreenEffect screenEffect = new PointScreenEffect(this.onSuccess, this.preferences, null);
        // The trailing 3 marks the two null arguments as defaults, so the coroutine gets the
        // default context and start mode.
        A7.e_2.u(this.scope, null, null, screenEffect, 3);
        return Unit.INSTANCE;
    }

    public LaunchScopeAction(G_2 scope, Function1 onSuccess, n1_2 preferences) {
        this.scope = scope;
        this.onSuccess = onSuccess;
        this.preferences = preferences;
    }
}
