/*
 * Builds the tap action for either the point entry or the follow link, with kind fixed by the
 * constructor used. The point branch reads the current point load state and routes either to the
 * point screen or to the home handler. The follow branch opens the loaded follow URL and then
 * reports the tap.
 */
package home;

import app.model.Point;
import app.model.LoadState;
import app.model.NavigationItem;
import app.model.OpenFollow;
import app.model.UrlValidator;
import app.navigation.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointOrFollowTap implements Function0 {
    public final int kind;
    public final Function1 onNavigate;
    public final Object receiver;
    /**
     * Holds a LoadState for the follow constructor and a HomeViewState for the point constructor.
     * receiver likewise holds a Function1 or a HomeCallbacks.
     */
    public final Object source;

    /**
     * Parameter order does not match field use: onFollowTapped is stored in receiver and the load
     * state in source.
     */
    public PointOrFollowTap(final Function1 onNavigate, final Function1 onFollowTapped, final LoadState openFollowState) {
        kind = 1;
        this.onNavigate = onNavigate;
        source = openFollowState;
        this.receiver = onFollowTapped;
    }

    public PointOrFollowTap(final HomeCallbacks receiver, final HomeViewState source, final Function1 onNavigate) {
        kind = 0;
        this.onNavigate = onNavigate;
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The follow state must already be LoadState.Exists; any other state throws
                // ClassCastException before anything is navigated.
                final UrlValidator urlValidator = new UrlValidator(((OpenFollow) ((LoadState.Exists) this.source).getValue()).getUrl());
                // The URL goes to onNavigate first and the tap is reported to onFollowTapped
                // afterwards, whereas the point branch records its item before calling back.
                this.onNavigate.invoke(urlValidator);
                ((Function1) this.receiver).invoke(new NavigationItem.OpenFollow());
                return Unit.INSTANCE;
            }
            case 0: {
                final LoadState<Point> point = ((HomeViewState) this.source).getPoint();
                // While the points are in any state other than Exists, the tap does nothing at all
                // and just returns Unit.
                if (point instanceof LoadState.Exists) {
                    final Point account = (Point) ((LoadState.Exists) point).getValue();
                    final HomeCallbacks callbacks = (HomeCallbacks) this.receiver;
                    // Only a non-null, active Point opens the point route. A null or inactive one
                    // records PointEnable and calls onHomeSelected instead.
                    if (account != null && account.isActive()) {
                        onNavigate.invoke(new NavigationItem.PointSection());
                        callbacks.onNavigateToRoute.invoke(Route.PointRoute.INSTANCE.getRoute());
                    }
                    else {
                        onNavigate.invoke(new NavigationItem.PointEnable("\u30db\u30fc\u30e0"));
                        callbacks.onHomeSelected.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
