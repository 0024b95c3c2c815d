/*
 * Sends the BillingDiscount event to onEvent, validates the fixed support address, then hands
 * onOpenUrl a UrlValidator built from that same address.
 */
package app.billing;

import app.model.NavigationItem;
import app.model.UrlValidator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupportLinkAction implements Function0 {
    public final Function1 onEvent;
    public final Function1 onOpenUrl;

    public SupportLinkAction(Function1 onEvent, Function1 onOpenUrl) {
        this.onEvent = onEvent;
        this.onOpenUrl = onOpenUrl;
    }

    @Override
    public final Object invoke() {
        // The event goes out before validation and before the URL callback runs.
        this.onEvent.invoke(new NavigationItem.BillingDiscount());
        UrlValidator.validate("https://support.example/mypage/cp/index");
        this.onOpenUrl.invoke(new UrlValidator("https://support.example/mypage/cp/index"));
        return Unit.INSTANCE;
    }
}
