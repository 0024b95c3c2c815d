/*
 * Handles a tap on a menu item. It reports the item's title as a menu section, reports a coupon
 * when the item has one, and then opens the item's URL through the home callbacks.
 */
package home;

import app.menu.Coupon;
import app.menu.MenuItem;
import app.model.NavigationItem;
import app.model.UrlValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TappedItemHandler implements Function1 {
    public final Function1 onNavigate;
    public final HomeCallbacks callbacks;
    public final Function2 onCouponTapped;

    public TappedItemHandler(final Function1 onNavigate, final HomeCallbacks callbacks, final Function2 onCouponTapped) {
        this.onNavigate = onNavigate;
        this.callbacks = callbacks;
        this.onCouponTapped = onCouponTapped;
    }

    @Override
    public final Object invoke(final Object o) {
        final MenuItem tappedItem = (MenuItem) o;
        // A null item throws here, before anything is reported.
        Intrinsics.checkNotNullParameter(tappedItem, "tappedItem");
        onNavigate.invoke(new NavigationItem.AdditionalMainMenuSection(tappedItem.title));
        final Coupon coupon = tappedItem.coupon;
        // An item without a coupon skips only this call; its URL is opened either way.
        if (coupon != null) {
            onCouponTapped.invoke(coupon.name, coupon.parameters);
        }
        // This runs last, so an exception from either earlier callback keeps the URL from opening.
        callbacks.onUrlTapped.invoke(new UrlValidator(tappedItem.url));
        return Unit.INSTANCE;
    }
}
