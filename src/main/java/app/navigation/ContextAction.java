package app.navigation;

import android.content.Context;

/**
 * Both branches open the info page, so the index has no effect on what happens.
 */
public final class ContextAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public ContextAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return b7.A_2.a;
            default:
                MainAppKt.openInfoPage(this.context);
                return b7.A_2.a;
        }
    }
}
