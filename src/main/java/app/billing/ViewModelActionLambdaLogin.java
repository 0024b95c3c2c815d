/*
 * invoke runs a password login from fields set beforehand. It hides subject, a
 * SoftwareKeyboardController, when one is present, and reports NavigationItem.Login through
 * callback. It then reads the account ID and password from the state of payload, a LoginViewModel,
 * and launches LoginWithPasswordCoroutine in that view model's scope.
 */
package app.billing;

import app.account.ui.LoginWithPasswordCoroutine;
import app.account.ui.LoginViewModel;
import app.account.ui.LoginViewState;

import app.model.NavigationItem;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KFunction;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * The login button's action that R8 folded into ViewModelActionLambda. The login screen runs its
 * own, and nothing builds this variant, so it stays out of the build.
 */
public final class ViewModelActionLambdaLogin {
    public Object subject;
    public Function callback;
    public Object payload;

    public final Object invoke() {
        switch (0) {
            default:
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.subject;
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                ((Function1) (KFunction) this.callback).invoke(new NavigationItem.Login());
                LoginViewModel baseViewModel = (LoginViewModel) this.payload;
                MutableStateFlow stateFlow = baseViewModel.state;
                // Both values are read once, when invoke runs, so edits made after the tap do not
                // change a login that has already been launched.
                String str = ((LoginViewState) stateFlow.getValue()).accountId;
                String str2 = ((LoginViewState) stateFlow.getValue()).password;
                // launch returns at once, so invoke returns Unit before the login finishes; the
                // coroutine is cancelled along with the view model's scope.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(baseViewModel), null, null, new LoginWithPasswordCoroutine(baseViewModel, str, str2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
