/*
 * Both collaborators are fixed at construction. Each invocation reports first, navigates second
 * and returns Unit.
 */
package app.account.ui;

import app.model.NavigationItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Reports the login screen event and navigates to the forgotten-ID screen.
public final class ForgotIdAction implements Function0<kotlin.Unit> {
    public final Function1<NavigationItem, kotlin.Unit> onSelect;
    public final LoginDirections callbacks;

    public ForgotIdAction(Function1<NavigationItem, kotlin.Unit> onSelect, LoginDirections callbacks) {
        this.onSelect = onSelect; this.callbacks = callbacks;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The item, labelled with the fixed login screen name, is handed to onSelect before
        // getNavigateToIdForget is invoked.
        onSelect.invoke(new NavigationItem.ForgetID("ログイン"));
        callbacks.getNavigateToIdForget().invoke();
        return kotlin.Unit.INSTANCE;
    }
}
