package app.billing;

import app.model2.NavigationItem;
import app.model2.UrlValidator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * On invoke, records a billing-discount navigation event and then opens the fixed support page, in
 * that order.
 */
public final class SupportLinkAction implements Function0 {
    public final Function1 onEvent;
    public final Function1 onOpenUrl;

    public SupportLinkAction(Function1 function1, Function1 function12) {
        this.onEvent = function1;
        this.onOpenUrl = function12;
    }

    @Override
    public final Object invoke() {
        NavigationItem.BillingDiscount BillingDiscount = new NavigationItem.BillingDiscount();
        Function1 function1 = this.onEvent;
        function1.invoke(BillingDiscount);
        // The URL is checked before it is wrapped and handed to onOpenUrl.
        UrlValidator.validate("https://support.example/mypage/cp/index");
        this.onOpenUrl.invoke(new UrlValidator("https://support.example/mypage/cp/index"));
        return Unit.INSTANCE;
    }
}
