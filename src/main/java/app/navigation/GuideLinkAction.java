package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Opens one of two fixed pages; 0 opens the guide with menu tracking parameters and any other
 * index opens the support page.
 */
public final class GuideLinkAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public GuideLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                String str = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                // The query string is part of the address that is checked and opened.
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return b7.A_2.a;
            default:
                String str2 = "https://support.portal.example/mypage/bd/index";
                UrlValidator.check(str2);
                MainAppKt.openUrl(this.context, str2);
                return b7.A_2.a;
        }
    }
}
