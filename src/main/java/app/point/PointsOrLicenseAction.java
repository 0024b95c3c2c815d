/*
 * Callback chosen by variant that reports a navigation item to onItemClick and then runs the
 * target's action. Variant 0 reports a PointEnable item and invokes target as a Function0. Any
 * other value reports an AppInfoItem and calls the screen callback of target as an AppInfoScreen.
 * The report always comes before the action, and a target of the wrong type fails with
 * ClassCastException.
 */
package app.point;

import app.model.NavigationItem;
import app.ui.appinfo.AppInfoScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointsOrLicenseAction implements Function0 {
    public final int variant;
    public final Function1 onItemClick;
    public final Object target;

    public PointsOrLicenseAction(Function1 onItemClick, Object target, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                app.model.NavigationItem.PointEnable item = new app.model.NavigationItem.PointEnable("ポイント");
                this.onItemClick.invoke(item);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                app.model.NavigationItem.AppInfoItem item2 = new app.model.NavigationItem.AppInfoItem("ライセンス情報");
                this.onItemClick.invoke(item2);
                ((app.ui.appinfo.AppInfoScreen) this.target).screen.invoke();
                return Unit.INSTANCE;
        }
    }
}
