/*
 * Index 0 opens the info page. Any other index opens the guide URL, first passing it through
 * UrlValidator.check. Both paths return Unit, as Function0 requires.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

public final class GuideAction implements Function0 {
    public final int index;

    public final Context context;

    public GuideAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
            default:
                String guideUrl = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                // The check runs before openUrl, so an exception thrown here means the page is
                // never opened.
                UrlValidator.check(guideUrl);
                MainAppKt.openUrl(this.context, guideUrl);
                return Unit.INSTANCE;
        }
    }
}
