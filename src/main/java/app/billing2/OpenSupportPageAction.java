package app.billing2;

import b7.A_2;

import app.model2.NavigationItem;
import app.model2.UrlValidator;

/**
 * Opens the fixed support page, then reports a BillingOverThreeMonthsAgo selection, in that order.
 */
public final class OpenSupportPageAction implements o7.a_2 {
    public final o7.l_2 onOpen;

    public final o7.l_2 onSelect;

    public OpenSupportPageAction(o7.l_2 onOpen, o7.l_2 onSelect) {
        this.onOpen = onOpen;
        this.onSelect = onSelect;
    }

    @Override
    public final Object b() {
        // The same literal is validated and then wrapped, so onOpen only runs if validate returns
        // without throwing.
        UrlValidator.validate("https://support.provider.example/mypage/bd/index#select_month");
        UrlValidator urlValidator = new UrlValidator("https://support.provider.example/mypage/bd/index#select_month");
        onOpen.j(urlValidator);
        NavigationItem.BillingOverThreeMonthsAgo navigationItem = new NavigationItem.BillingOverThreeMonthsAgo();
        onSelect.j(navigationItem);
        return A_2.a;
    }
}
