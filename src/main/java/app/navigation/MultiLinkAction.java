/*
 * Routes by index: 0 opens the info page, 1 the guide URL and 2 the category URL. Any other value,
 * including negatives, falls back to the info page. Each URL is checked with UrlValidator before
 * openUrl.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

public final class MultiLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public MultiLinkAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Built on every call, but used only by case 1.
        String guideUrl = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
            case 1:
                UrlValidator.check(guideUrl);
                MainAppKt.openUrl(this.context, guideUrl);
                return Unit.INSTANCE;
            case 2:
                String categoryUrl = "https://www.portal.example/category/";
                UrlValidator.check(categoryUrl);
                MainAppKt.openUrl(this.context, categoryUrl);
                return Unit.INSTANCE;
            default:
                // For example, index 3 or -1 ends here and shows the info page.
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
        }
    }
}
