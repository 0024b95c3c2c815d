/*
 * Runs one of two fixed actions chosen by variant. Variant 0 opens a fixed URL, then records a
 * router-rental navigation. Any other variant records a drawer item, then calls the drawer's
 * how-to-use navigation.
 */
package app.banner;

import app.model.NavigationItem;
import app.model.UrlValidator;
import app.nifty.webview.DrawerDirections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two actions chosen by variant (the serializer one is in UrlOpenerSerializer),
 * and the meaning of first and second depends on which constructor set them.
 */
public final class UrlOpener implements Function0 {
    public final Object first;
    public final Object second;
    public final int variant;

    /**
     * first must be a Function1; second is a Function1 for variant 0 and a DrawerDirections
     * otherwise, and invoke casts it to match.
     */
    public UrlOpener(Function1 first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The URL is checked before the same string is wrapped and passed to first, and
                // navigation is recorded only after first returns.
                UrlValidator.check("https://rental.entryform.provider.example/rental/entry/input?route=007&group=pc002&dno=N000008150");
                ((Function1) this.first).invoke(new UrlValidator("https://rental.entryform.provider.example/rental/entry/input?route=007&group=pc002&dno=N000008150"));
                ((Function1) this.second).invoke(new NavigationItem.RouterRental());
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(new NavigationItem.AppDrawerItem("\u30e1\u30cb\u30e5\u30fc", "\u30a2\u30d7\u30ea\u306e\u4f7f\u3044\u65b9"));
                ((DrawerDirections) this.second).navigateToHowToUse.invoke();
                return Unit.INSTANCE;
        }
    }
}
