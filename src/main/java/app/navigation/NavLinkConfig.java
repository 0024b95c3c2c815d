package app.navigation;

import app.model2.NavigationItem;

/**
 * Index 0 sets the deep-link address for the announcement route; any other index only null-checks
 * its NavigationItem argument.
 */
public final class NavLinkConfig implements o7.l_2 {
    public final int index;

    public NavLinkConfig(int i) {
        this.index = i;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.index) {
            case 0:
                r2.z_2 container = (r2.z_2) obj;
                p7.k_2.f("$this$navDeepLink", container);
                container.b = "nifapp://" + Route2.AnnouncementRoute.instance.route;
                return b7.A_2.a;
            default:
                p7.k_2.f("it", (NavigationItem) obj);
                return b7.A_2.a;
        }
    }
}
