/*
 * Handles a tap in two steps: it first reports a navigation item to onNavigate, then runs a
 * navigation callback taken from value. Kind 0 is the announcement path, and value must be a
 * HomeDirections. Any other kind, negative included, is the app-info path, and value must be a
 * DrawerDirections. If value has the wrong type for its kind, the cast throws ClassCastException.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.model.NavigationItem;
import app.nifty.webview.DrawerDirections;

public final class AnnouncementsOrAppInfoTap implements Function0 {
    public final int kind;
    public final Function1 onNavigate;
    public final Object value;

    public AnnouncementsOrAppInfoTap(Function1 onNavigate, Object value, int kind) {
        this.kind = kind;
        this.onNavigate = onNavigate;
        this.value = value;
    }

    @Override 
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavigationItem.AnnouncementButton announcementButton = new NavigationItem.AnnouncementButton();
                this.onNavigate.invoke(announcementButton);
                ((HomeDirections) this.value).getNavigateToAnnouncement().invoke();
                return Unit.INSTANCE;
            default:
                // The item carries two fixed label strings and is built fresh on each tap.
                NavigationItem.AppDrawerItem appDrawerItem = new NavigationItem.AppDrawerItem("メニュー", "アプリ情報");
                this.onNavigate.invoke(appDrawerItem);
                ((DrawerDirections) this.value).navigateToAppInfo.invoke();
                return Unit.INSTANCE;
        }
    }
}
