/*
 * Index 0 treats the argument as a deep-link builder and sets its URI pattern. Any other index
 * only null-checks the argument as a NavigationItem.
 */
package app.navigation;

import androidx.navigation.NavDeepLinkDslBuilder;
import app.model.NavigationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavLinkConfig implements Function1 {
    public final int index;

    public NavLinkConfig(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A wrong argument type throws ClassCastException here, before the null check.
                NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                Intrinsics.checkNotNullParameter(deepLink, "$this$navDeepLink");
                deepLink.setUriPattern("nifapp://" + Route.Announcement.INSTANCE.getRoute());
                return Unit.INSTANCE;
            default:
                // The cast and null check are the only work; nothing else is done with the item.
                Intrinsics.checkNotNullParameter((NavigationItem) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
