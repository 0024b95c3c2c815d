package home;

import app.model2.NavigationItem;
import app.nifty.webview.DrawerDirections;

/**
 * Runs one of two click actions chosen by kind: 0 records an announcement button press, any other
 * kind records the app info drawer item. The type of value must match the kind.
 */
public final class InfoSendTask implements o7.a_2 {
    public final int kind;
    public final o7.l_2 lambda;
    public final Object value;

    public InfoSendTask(o7.l_2 function1, Object obj, int i) {
        this.kind = i;
        this.lambda = function1;
        this.value = obj;
    }

    @Override 
    public final Object b() {
        switch (kind) {
            case 0:
                NavigationItem.AnnouncementButton announcementButton = new NavigationItem.AnnouncementButton();
                // The item is reported before navigating, so the callback sees the press even if
                // navigation throws.
                this.lambda.j(announcementButton);
                ((HomeDirections) this.value).navigateToAnnouncement.b();
                return b7.A_2.a;
            default:
                NavigationItem.AppDrawerItem appDrawerItem = new NavigationItem.AppDrawerItem("アプリ情報");
                this.lambda.j(appDrawerItem);
                ((DrawerDirections) this.value).navigateToAppInfo.b();
                return b7.A_2.a;
        }
    }
}
