/*
 * Zero-argument callback that launches HomeScreenContinuation in the given coroutine scope with
 * the stored onNavigate and DrawerState, then returns at once without waiting. The scope decides
 * how long that coroutine lives and when it is cancelled. The same three values are reused on
 * every call, so each invocation starts a new coroutine over the same drawer and navigation
 * callback.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.material.DrawerState;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLauncher implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onNavigate;
    public final DrawerState drawerState;

    public ScopedLauncher(CoroutineScope scope, Function1 onNavigate, DrawerState drawerState) {
        this.scope = scope;
        this.onNavigate = onNavigate;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeScreenContinuation(this.onNavigate, this.drawerState));
        return Unit.INSTANCE;
    }
}
