/*
 * One Function1 class serving two behaviours picked by kind. Kind 0 treats its argument as a
 * DrawerTab, reports it to callback as a bottom-navigation item, and navigates to its route
 * through the owner's directions. Any other kind treats the argument as a Boolean, runs callback
 * only when it is true, and then runs owner in every case.
 */
package app.support;

import app.model.NavigationItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.nifty.webview.DrawerTab;

public final class NavItemAction implements Function1 {
    public final int kind;
    public final Function callback;
    public final Object owner;

    public NavItemAction(Function callback, Object owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // callback and owner are cast according to kind, so each constructor call must pair a kind
        // with matching types or the casts below throw ClassCastException.
        switch (kind) {
            case 0:
                DrawerTab bottomNavItem = (DrawerTab) value;
                Intrinsics.checkNotNullParameter(bottomNavItem, "bottomNavItem");
                ((Function1) this.callback)
                    .invoke(new NavigationItem.BottomNavigationBar("\u30b5\u30dd\u30fc\u30c8", bottomNavItem.getTitle()));
                ((SupportDirections) this.owner).getNavigateToHomeTab().invoke(bottomNavItem.getDestination().getRoute());
                return Unit.INSTANCE;
            default:
                // Owner runs whether the flag is true or false; callback only runs first when it
                // is true.
                boolean value0 = ((Boolean) value).booleanValue();
                if (value0) {
                    ((Function0) this.callback).invoke();
                }
                ((Function0) this.owner).invoke();
                return Unit.INSTANCE;
        }
    }
}
