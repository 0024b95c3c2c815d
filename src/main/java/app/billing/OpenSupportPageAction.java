/*
 * Opens a fixed support page URL, then records a BillingOverThreeMonthsAgo navigation item, as one
 * no-argument action.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.NavigationItem;
import app.model.UrlValidator;

public final class OpenSupportPageAction implements Function0 {
    public final Function1 onOpen;

    public final Function1 onSelect;

    public OpenSupportPageAction(Function1 onOpen, Function1 onSelect) {
        this.onOpen = onOpen;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // The same literal goes to the static validate call and then into the UrlValidator handed
        // to onOpen, so the two strings have to be changed together.
        UrlValidator.validate("https://support.provider.example/mypage/bd/index#select_month");
        UrlValidator urlValidator = new UrlValidator("https://support.provider.example/mypage/bd/index#select_month");
        // onOpen runs before onSelect, so the URL is handed off before the selection is reported;
        // a new navigation item is created on each call.
        onOpen.invoke(urlValidator);
        NavigationItem.BillingOverThreeMonthsAgo navigationItem = new NavigationItem.BillingOverThreeMonthsAgo();
        onSelect.invoke(navigationItem);
        return Unit.INSTANCE;
    }
}
