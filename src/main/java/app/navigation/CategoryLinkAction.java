package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model2.UrlValidator;

/**
 * Opens one of two fixed web pages chosen by index; 0 opens the category page and any other value
 * opens the recruit page.
 */
final class CategoryLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public CategoryLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String str = "https://www.portal.example/category/";
                // Each address passes through UrlValidator before it is opened.
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return Unit.INSTANCE;
            default:
                String str2 = "https://recruit.portal.example";
                UrlValidator.check(str2);
                MainAppKt.openUrl(this.context, str2);
                return Unit.INSTANCE;
        }
    }
}
