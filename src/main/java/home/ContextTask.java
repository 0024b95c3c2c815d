/*
 * Runs one of two actions chosen by kind. Kind 0 starts logout work on the HomeViewModel's
 * application scope and hides the logout prompt. Kind 1 opens the info page from a Context. Any
 * other kind returns value unchanged.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import app.navigation.MainAppKt;

public final class ContextTask implements Function0 {
    public final int kind;
    public final Object value;

    public ContextTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final HomeViewModel homeViewModel = (HomeViewModel) this.value;
                final LogoutSuspendLambda block = new LogoutSuspendLambda(homeViewModel);
                // launch returns once the coroutine is scheduled, so the flag below is cleared
                // without waiting for logout to finish.
                BuildersKt.launch(homeViewModel.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                homeViewModel.isLogoutShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MainAppKt.openInfoPage((Context) this.value);
                return Unit.INSTANCE;
            default:
                return this.value;
        }
    }
}
