/*
 * A click action that either reports an item and records a home-section navigation, or launches a
 * billing effect. The Announcement mode passes the announcement to callback, then a navigation
 * item with its title to second. The Feature mode does the same with the validated link URL, but
 * only when the feature has one. The scope mode launches BillingUsageFeeEffect in the coroutine
 * scope.
 */
package app.banner;

import app.billing.BillingUsageFeeEffect;
import app.model.Announcement;
import app.model.Feature;
import app.model.NavigationItem;
import app.model.UrlValidator;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material.ScaffoldState;

/**
 * The meaning of second and payload depends on the mode, which is set by the constructor chosen: 0
 * for Announcement, 1 for Feature, and 2 for a coroutine scope with ScaffoldState.
 */
public final /* synthetic */ class NavigationAction implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Object payload;

    /**
     * Mode 2 constructor: the scope goes into second and the ScaffoldState into payload.
     */
    public /* synthetic */ NavigationAction(CoroutineScope coroutineScope, Function1 callback, ScaffoldState scaffoldState) {
        this.mode = 2;
        this.second = coroutineScope;
        this.callback = callback;
        this.payload = scaffoldState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Announcement announcement = (Announcement) this.payload;
                // callback receives the announcement itself before second receives the navigation
                // item, so on each click they run in that order.
                this.callback.invoke(announcement);
                ((Function1) this.second).invoke(new NavigationItem.AnnouncementItem("ホーム", announcement.getTitle()));
                return Unit.INSTANCE;
            case 1:
                Feature feature = (Feature) this.payload;
                String url = feature.getLinkUrl();
                // A feature without a link URL does nothing: neither callback runs.
                if (url != null) {
                    this.callback.invoke(new UrlValidator(url));
                    ((Function1) this.second).invoke(new NavigationItem.FeatureSection("ホーム", feature.getText()));
                }
                return Unit.INSTANCE;
            default:
                // A new effect is built on each click from callback and the ScaffoldState. The
                // lambda given to launch ignores its scope and only forwards the continuation.
                BillingUsageFeeEffect effect = new BillingUsageFeeEffect(this.callback, (ScaffoldState) this.payload);
                BuildersKt.launch((CoroutineScope) this.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> effect.invoke(continuation));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor. The announcement is the middle argument, with the two callbacks first
     * and last.
     */
    public NavigationAction(Function1 callback, Announcement announcement, Function1 second) {
        this.mode = 0;
        this.callback = callback;
        this.payload = announcement;
        this.second = second;
    }

    /**
     * Mode 1 constructor, taking the feature first and the two callbacks after it.
     */
    public NavigationAction(Feature feature, Function1 callback, Function1 second) {
        this.mode = 1;
        this.payload = feature;
        this.callback = callback;
        this.second = second;
    }
}
