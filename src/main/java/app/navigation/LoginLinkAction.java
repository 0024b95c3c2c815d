package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model2.UrlValidator;

/**
 * Index 0 opens the two-step partner login page; any other index opens the info page.
 */
public final class LoginLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public LoginLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String str = "https://ssl.points.example/login/twostep/partner";
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return Unit.INSTANCE;
            default:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
        }
    }
}
