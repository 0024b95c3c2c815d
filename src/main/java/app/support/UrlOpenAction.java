/*
 * Function0 with two behaviours picked by kind. Kind 0 starts a SupportCoroutine in the view
 * model's application scope and hides the logout prompt. Any other kind validates a fixed address
 * and opens it, using payload as the Context.
 */
package app.support;

import android.content.Context;

import coroutines.Launcher;

import app.model.UrlValidator;

import kotlin.jvm.functions.Function0;

import app.navigation.MainAppKt;

import kotlin.Unit;

public final class UrlOpenAction implements Function0 {
    public final int kind;
    public final Object payload;

    public UrlOpenAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SupportViewModel viewModel = (SupportViewModel) this.payload;
                    // getClass only dereferences the view model, so a null payload fails here
                    // before the coroutine is built.
                    viewModel.getClass();
                    SupportCoroutine coroutine = new SupportCoroutine(viewModel, null);
                    Launcher.launch(viewModel.applicationScope, null, null, coroutine, 3);
                    // Hidden on the calling thread right after launch is called, not after the
                    // coroutine's work completes.
                    viewModel.isLogoutShown().setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                UrlValidator.validate("https://recruit.portal.example");
                // The same constant is passed to the validator, so both strings must change
                // together.
                MainAppKt.openUrl((Context) this.payload, "https://recruit.portal.example");
                return Unit.INSTANCE;
        }
    }
}
