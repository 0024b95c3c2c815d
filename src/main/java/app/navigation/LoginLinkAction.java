/*
 * Index 0 checks the partner login URL and then opens it in the browser path. Every other index
 * opens the info page instead, with no URL check.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

public final class LoginLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public LoginLinkAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String loginUrl = "https://ssl.points.example/login/twostep/partner";
                UrlValidator.check(loginUrl);
                MainAppKt.openUrl(this.context, loginUrl);
                return Unit.INSTANCE;
            default:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
        }
    }
}
