/*
 * Mostly no-op callbacks keyed by mode. Modes 0 and 1 null-check a NavigationItem, mode 2 a
 * String, and any mode other than 0 to 3 an Announcement, each returning Unit. Mode 3 receives a
 * Firebase dynamic-link result and only writes a log line.
 */
package app.banner;

import app.model.Announcement;
import app.model.NavigationItem;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

public final /* synthetic */ class DynamicLinkAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ DynamicLinkAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each branch returns Unit and the only state is mode, so one instance per mode behaves
        // the same on every call.
        switch (this.mode) {
            case 0:
                // The cast runs before the null check, so a value of the wrong type throws
                // ClassCastException, while null fails the check with an exception naming "it".
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((String) value, "it");
                return Unit.INSTANCE;
            case 3:
                // Mode 3 performs no null check on linkData and only logs a success message.
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) value;
                AppLog.log.info("Get dynamic link successfully.");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Announcement) value, "it");
                return Unit.INSTANCE;
        }
    }
}
