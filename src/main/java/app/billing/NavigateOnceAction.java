/*
 * Sends at most one billing navigation event chosen by variant, two months ago for 0 and three
 * months ago for 1, then opens the stored URL through onOpenUrl. Other variants send no event but
 * still open the URL.
 */
package app.billing;

import app.model.NavigationItem;
import app.model.UrlValidator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateOnceAction implements Function0 {
    public final int variant;
    public final Function1 onEvent;
    public final Function1 onOpenUrl;
    public final String url;

    public NavigateOnceAction(int variant, Function1 onEvent, Function1 onOpenUrl, String url) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.onOpenUrl = onOpenUrl;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(new NavigationItem.BillingTwoMonthsAgo());
                break;
            case 1:
                this.onEvent.invoke(new NavigationItem.BillingThreeMonthsAgo());
                break;
            default:
                break;
        }
        // Runs after the switch for every variant, so when an event is sent it always reaches
        // onEvent before the URL reaches onOpenUrl.
        this.onOpenUrl.invoke(new UrlValidator(this.url));
        return Unit.INSTANCE;
    }
}
