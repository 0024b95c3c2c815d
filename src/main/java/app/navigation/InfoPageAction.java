/*
 * Opens the info page for every index. Both switch branches make the same call, so the stored
 * index has no effect on the result.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoPageAction implements Function0 {
    public final int index;

    public final Context context;

    public InfoPageAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Index 0 and the default branch behave the same way.
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
            default:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
        }
    }
}
