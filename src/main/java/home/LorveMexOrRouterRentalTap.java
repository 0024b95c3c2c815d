/*
 * Turns one of two taps into a Function0. Each invoke first reports a NavigationItem through
 * onClick and then fires the matching navigation callback held in receiver, so the report always
 * comes before the navigation.
 */
package home;

import app.nifty.webview.DrawerDirections;
import app.model.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 records the LorveMex section and opens LorveMex; any other kind opens the Wi-Fi router rental
 * page from the drawer.
 */
public final class LorveMexOrRouterRentalTap implements Function0 {
    public final int kind;
    public final Function1 onClick;
    /**
     * Its type follows kind: HomeCallbacks for 0, DrawerDirections otherwise. The cast runs after
     * onClick, so a mismatch throws ClassCastException only once the item has already been
     * reported.
     */
    public final Object receiver;

    public LorveMexOrRouterRentalTap(final Function1 onClick, final Object receiver, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                onClick.invoke(new NavigationItem.AppDrawerItem("\u30e1\u30cb\u30e5\u30fc", "Wi-Fi\u30eb\u30fc\u30bf\u30fc\u30ec\u30f3\u30bf\u30eb"));
                ((DrawerDirections) this.receiver).navigateToRouterRental.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                onClick.invoke(new NavigationItem.LorvemexSection());
                ((HomeCallbacks) this.receiver).onLorvemexSelected.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
