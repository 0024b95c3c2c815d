/*
 * A no-argument click action with two modes. Mode 0 sends an emergency notification's URL, wrapped
 * in UrlValidator, to one callback, then a navigation item built from its message to another. Mode
 * 1 launches OnClickDrawerCoroutine in the given scope with the navigation state and the drawer's
 * close callback. The three Object fields hold different types in each mode, fixed by the
 * constructor used.
 */
package app.banner;

import app.drawer.DrawerConfig;
import app.nifty.webview.OnClickDrawerCoroutine;
import app.model.EmergencyNotification;
import app.model.NavigationItem;
import app.model.UrlValidator;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import material.NavigationState;

public final /* synthetic */ class LoadAndNavigateAction implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    /**
     * Mode 1 constructor: the scope, navigation state and drawer config go into first, second and
     * third.
     */
    public /* synthetic */ LoadAndNavigateAction(CoroutineScope coroutineScope, NavigationState navigationState, DrawerConfig drawerConfig) {
        this.mode = 1;
        this.first = coroutineScope;
        this.second = navigationState;
        this.third = drawerConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                EmergencyNotification notification = (EmergencyNotification) this.third;
                // first is called with the wrapped URL before second receives the section item, so
                // the link is passed on before the navigation is recorded.
                String url = notification.url;
                ((Function1) this.first).invoke(new UrlValidator(url));
                ((Function1) this.second).invoke(new NavigationItem.EmergencySection(notification.message));
                return Unit.INSTANCE;
            default:
                // launch returns at once and the returned Job is dropped, so only cancelling the
                // scope can stop the drawer coroutine.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickDrawerCoroutine((NavigationState) this.second, ((DrawerConfig) this.third).onClose, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor. The parameters come in the order first, third, second, so the
     * notification is the middle argument.
     */
    public LoadAndNavigateAction(Function1 first, EmergencyNotification third, Function1 second) {
        this.mode = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
