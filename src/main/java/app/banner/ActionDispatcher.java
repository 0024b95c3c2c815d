/*
 * Acts on an individual message: it reads the message from a loaded state, opens its URL through
 * openUrl, then reports a navigation item built from the message id and URL. The state must be a
 * LoadState.Exists holding an IndividualMessage, or the casts throw ClassCastException.
 */
package app.banner;

import app.model.IndividualMessage;
import app.model.LoadState;
import app.model.NavigationItem;
import app.model.UrlValidator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final Function1 openUrl;
    public final Function1 navigate;
    public final LoadState state;

    public ActionDispatcher(Function1 openUrl, Function1 navigate, LoadState state) {
        this.openUrl = openUrl;
        this.state = state;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        LoadState.Exists exists = (LoadState.Exists) this.state;
        Function1 function1 = this.openUrl;
        function1.invoke(new UrlValidator(((IndividualMessage) exists.value).url));
        IndividualMessage individualMessage = (IndividualMessage) exists.value;
        // Navigation is reported only after openUrl returns, so if openUrl throws, navigate is
        // never called.
        this.navigate.invoke(new NavigationItem.OpenStatusIndividualMessage(individualMessage.id, individualMessage.url));
        return Unit.INSTANCE;
    }
}
