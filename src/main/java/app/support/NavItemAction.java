package app.support;

import checks.NullChecks;

import events.NavEvent;

import fn.Action;
import fn.Action1;

import app.nifty.webview.DrawerTab;

import base.Done;
import base.FunctionType;

/**
 * Constructor order is callback, owner, kind. Kind 0 expects a DrawerTab value; any other kind
 * expects a Boolean.
 */
public final class NavItemAction implements Action1 {
    public final int kind;
    public final FunctionType callback;
    public final Object owner;

    public NavItemAction(FunctionType callback, Object owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                DrawerTab bottomNavItem = (DrawerTab) value;
                // A null tab fails here, before the event is reported or navigation starts.
                NullChecks.checkParameter("bottomNavItem", bottomNavItem);
                ((Action1) this.callback)
                    .invoke(new NavEvent.BottomNavigationBar("\u30b5\u30dd\u30fc\u30c8", bottomNavItem.title));
                ((SupportDirections) this.owner).navigateByTab.invoke(bottomNavItem.destination.route);
                return Done.INSTANCE;
            default:
                boolean value0 = ((Boolean) value).booleanValue();
                // callback runs only for true; owner always runs afterwards.
                if (value0) {
                    ((Action) this.callback).run();
                }
                ((Action) this.owner).run();
                return Done.INSTANCE;
        }
    }
}
