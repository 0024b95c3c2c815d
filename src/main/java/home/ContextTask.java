package home;

import android.content.Context;

import app.navigation.MainAppKt;

/**
 * Runs an action chosen by kind; kinds above 1 just return the stored value unchanged.
 */
public final class ContextTask implements o7.a_2 {
    public final int kind;
    public final Object value;

    public ContextTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                final HomeViewModel homeViewModel = (HomeViewModel) this.value;
                homeViewModel.getClass();
                final LogoutSuspendLambda block = new LogoutSuspendLambda(homeViewModel, null);
                // Logout runs on the application scope so it keeps going after this screen's view
                // model is cleared.
                A7.e_2.u(homeViewModel.applicationScope, null, null, block, 3);
                Boolean bool = Boolean.FALSE;
                // The dialog flag is cleared right away without waiting for the logout coroutine.
                homeViewModel.isLogoutShown.setValue(bool);
                return b7.A_2.a;
            case 1:
                MainAppKt.openInfoPage((Context) this.value);
                return b7.A_2.a;
            default:
                return this.value;
        }
    }
}
