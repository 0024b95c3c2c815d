/*
 * Zero-argument callback that starts an AnnouncementEffect in the captured coroutine scope and
 * gives it the result callback and scaffold state. It returns Unit without waiting for that work.
 */
package app.support;

import coroutines.Launcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material.ScaffoldState;

import kotlin.Unit;

public final class LaunchTask implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onResult;
    public final ScaffoldState state;

    public LaunchTask(CoroutineScope scope, Function1 onResult, ScaffoldState state) {
        this.scope = scope;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The two nulls and the 3 are passed to Launcher.launch as given; the effect itself is
        // created fresh on each invoke.
        Launcher.launch(this.scope, null, null, new AnnouncementEffect(this.onResult, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
