package app.billing;

import app.account.ui.LoginAction2;
import app.account.ui.LoginViewModel;
import app.account.ui.LoginViewState;

import app.model2.NavigationItem;
import app.model2.UrlValidator;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;

import flow.ValueFlow;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KFunction;

import platform.KeyboardController;

/**
 * Variant 0 expects subject and callback to be Function1s and payload a String URL; any other
 * variant expects a nullable KeyboardController, a Function1 and a LoginViewModel.
 */
public final class ViewModelActionLambda implements Function0 {
    public final int variant;
    public final Object subject;
    public final Function callback;
    public final Object payload;

    public ViewModelActionLambda(Object subject, Function callback, Object payload, int i) {
        this.variant = i;
        this.subject = subject;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavigationItem.OpenLink openLink = new NavigationItem.OpenLink();
                ((Function1) this.subject).invoke(openLink);
                UrlValidator urlValidator = new UrlValidator((String) this.payload);
                ((Function1) this.callback).invoke(urlValidator);
                return Unit.INSTANCE;
            default:
                KeyboardController keyboardController = (KeyboardController) this.subject;
                // A missing keyboard controller is skipped; the login still proceeds.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                ((Function1) (KFunction) this.callback).invoke(new NavigationItem.Login());
                LoginViewModel baseViewModel = (LoginViewModel) this.payload;
                ValueFlow stateFlow = baseViewModel.state;
                // The account id and password are read from the current state at tap time, so
                // later edits do not reach this launch.
                String str = ((LoginViewState) stateFlow.getValue()).accountId;
                String str2 = ((LoginViewState) stateFlow.getValue()).password;
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(baseViewModel), null, null, new LoginAction2(baseViewModel, str, str2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
