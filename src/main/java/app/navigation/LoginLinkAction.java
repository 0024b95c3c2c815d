package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Index 0 opens the two-step partner login page; any other index opens the info page.
 */
public final class LoginLinkAction implements o7.a_2 {
    public final int index;

    public final Context context;

    public LoginLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                String str = "https://ssl.points.example/login/twostep/partner";
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return b7.A_2.a;
            default:
                MainAppKt.openInfoPage(this.context);
                return b7.A_2.a;
        }
    }
}
