/*
 * Holds several navigation callbacks in one class, picked by variant. Some only reject a null
 * NavigationItem, one tests whether a number is below three, one checks a FeatureItem's devices
 * for Android, and variant 5 configures a navigate call to pop back to the SMS request route. The
 * default branch handles any variant above 5 or below 0.
 */
package app.billing;

import app.model.NavigationItem;

import app.navigation.SmsRequestRoute;

import com.calralix.nifapp.android.data.remote.models.FeatureItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.navigation.NavOptionsBuilder;

public final class NavigateLambda implements Function1 {
    public final int variant;

    public NavigateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only variant 1 sets this flag, and it starts false so inputs of 3 or more return false.
        boolean belowThree = false;
        switch (this.variant) {
            case 0:
                NavigationItem it = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            case 1:
                // For example, 2 gives true, while 3 and 5 give false; negative numbers are below
                // three and give true.
                if (((Integer) obj).intValue() < 3) {
                    belowThree = true;
                }
                return Boolean.valueOf(belowThree);
            case 2:
                NavigationItem item = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 4:
                FeatureItem feature = (FeatureItem) obj;
                Intrinsics.checkNotNullParameter(feature, "it");
                // True only when the collection from getDevices contains the exact string Android.
                return Boolean.valueOf(feature.getDevices().contains("Android"));
            case 5:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // The route comes from the shared SmsRequestRoute object, not from the argument,
                // which is only the builder being configured.
                String destinationRoute = SmsRequestRoute.smsRequestRoute.getRoute();
                Intrinsics.checkNotNullParameter(destinationRoute, "route");
                // An empty or whitespace-only route skips popUpTo and throws
                // IllegalArgumentException instead.
                boolean hasRoute = !StringsKt.isBlank(destinationRoute);
                if (hasRoute) {
                    // Pop the back stack up to and including the SMS request route.
                    navigate.popUpTo(destinationRoute, popUpToBuilder -> {
                        popUpToBuilder.setInclusive(true);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
            default:
                NavigationItem other = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(other, "it");
                return Unit.INSTANCE;
        }
    }
}
