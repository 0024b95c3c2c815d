package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Index 0 opens the info page; any other index opens the guide page with its tracking parameters.
 */
public final class GuideAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public GuideAction(Context context, int i) {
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
                String str = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return b7.A_2.a;
        }
    }
}
