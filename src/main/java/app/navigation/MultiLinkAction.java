package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Index 0 and any index above 2 open the info page, 1 opens the guide, and 2 opens the category
 * page.
 */
public final class MultiLinkAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public MultiLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object b() {
        // Declared before the switch but used only in case 1.
        String str = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return b7.A_2.a;
            case 1:
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return b7.A_2.a;
            case 2:
                String str3 = "https://www.portal.example/category/";
                UrlValidator.check(str3);
                MainAppKt.openUrl(this.context, str3);
                return b7.A_2.a;
            default:
                MainAppKt.openInfoPage(this.context);
                return b7.A_2.a;
        }
    }
}
