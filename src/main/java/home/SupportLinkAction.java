/*
 * Turns a support link tap or a drawer entry tap into a Function0, chosen by kind. Both branches
 * report a NavigationItem through onClick before any navigation runs.
 */
package home;

import app.nifty.webview.DrawerDirections;
import app.model.NavigationItem;
import app.model.UrlValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 records the billing section and opens the support page; any other kind opens LorveMex
 * settings from the drawer.
 */
public final class SupportLinkAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    /**
     * HomeCallbacks for kind 0, DrawerDirections for any other kind. The cast runs only after
     * onClick.
     */
    public final Object receiver;

    public SupportLinkAction(final Function1 onClick, final Object receiver, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The drawer item holds two fixed label strings; the first matches the one the
                // other drawer entries use.
                onClick.invoke(new NavigationItem.AppDrawerItem("\u30e1\u30cb\u30e5\u30fc", "NifMo\u767b\u9332\u60c5\u5831\u78ba\u8a8d\u30fb\u5909\u66f4"));
                ((DrawerDirections) this.receiver).navigateToLorveMexInfo.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                onClick.invoke(new NavigationItem.BillingSection());
                // The callback is read first. The fixed URL string is then validated and wrapped,
                // and the result is passed to onUrlSelected.
                final Function1<UrlValidator, Unit> onUrlSelected = ((HomeCallbacks) this.receiver).onUrlSelected;
                UrlValidator.validate("https://support.example/mypage/bd/index");
                onUrlSelected.invoke(new UrlValidator("https://support.example/mypage/bd/index"));
                return Unit.INSTANCE;
            }
        }
    }
}
