/*
 * Wraps either a my-page tap or a maintenance-link tap as a Function0, chosen by kind. source and
 * receiver change type with the branch.
 */
package home;

import android.content.Context;

import app.model.AppStatus;
import app.model.LoadState;
import app.model.NavigationItem;
import app.model.UrlValidator;
import app.navigation.MainViewState;
import app.navigation.OpenUrlHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MyPageOrMaintenanceTap implements Function0 {
    public final int kind;
    public final Object source;
    public final Object receiver;

    public MyPageOrMaintenanceTap(final Object source, final int kind, final Object receiver) {
        this.kind = kind;
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // For any kind but 0, source is a Context and receiver a MainViewState whose
                // appStatus must already be LoadState.Exists, or the cast throws. The maintenance
                // URL from its maintenance info is then opened through OpenUrlHandler.
                new OpenUrlHandler((Context) this.source).invoke(new UrlValidator(((AppStatus) ((LoadState.Exists) ((MainViewState) this.receiver).getAppStatus()).getValue()).getMaintenanceInfo().getMaintenanceUrl()));
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function1) this.source).invoke(new NavigationItem.MyPageButton());
                ((HomeCallbacks) this.receiver).onMyPageSelected.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
