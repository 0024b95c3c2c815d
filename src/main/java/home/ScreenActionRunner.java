/*
 * Bundles six small screen actions behind one Function0. kind picks the branch, and receiver is
 * cast to the type that branch needs: a plain function, a login, support or web view model, a
 * Context, or billing directions.
 */
package home;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import app.account.ui.LoginViewModel;
import app.account.ui.LoginViewState;
import app.model.UrlValidator;
import app.navigation.MainAppKt;
import app.billing.BillingDirections;
import app.support.SupportViewModel;
import app.webview.WebViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionRunner implements Function0 {
    public final int kind;
    /**
     * Must match kind: Function0 for 0, LoginViewModel for 1, SupportViewModel for 2, WebViewModel
     * for 3, Context for 4 and BillingDirections for any other value. A mismatch throws
     * ClassCastException.
     */
    public final Object receiver;

    public ScreenActionRunner(final int kind, final Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((BillingDirections) this.receiver).getNavigateToMaintenance().invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableStateFlow state = ((LoginViewModel) this.receiver).getState();
                // Copies the current state with only isUnsubscribed cleared.
                final LoginViewState old = (LoginViewState) state.getValue();
                // The sixth copy argument is the one forced to false. A single setValue on the
                // flow publishes the whole new state at once.
                state.setValue(old.copy(old.getAccountId(), old.getPassword(), old.isPasswordVisible(), old.isMaintenance(), old.isLoginProcessing(), false, old.isPushPermissionDialogShown()));
                return Unit.INSTANCE;
            }
            case 2: {
                ((SupportViewModel) this.receiver).isLogoutShown().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((WebViewModel) this.receiver).stopLoading();
                return Unit.INSTANCE;
            }
            case 4: {
                // The fixed URL is validated first and then opened from the Context held in
                // receiver.
                UrlValidator.validate("https://login.example/login/twostep/partner");
                MainAppKt.openUrl((Context) this.receiver, "https://login.example/login/twostep/partner");
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
