package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Opens one of two fixed web pages chosen by index; 0 opens the category page and any other value
 * opens the recruit page.
 */
final class CategoryLinkAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public CategoryLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                String str = "https://www.portal.example/category/";
                // Each address passes through UrlValidator before it is opened.
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return b7.A_2.a;
            default:
                String str2 = "https://recruit.portal.example";
                UrlValidator.check(str2);
                MainAppKt.openUrl(this.context, str2);
                return b7.A_2.a;
        }
    }
}
