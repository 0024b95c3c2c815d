/*
 * Opens one of two fixed pages: index 0 opens the guide URL and every other index opens the
 * support page. Each URL goes through UrlValidator.check before openUrl, and the call returns
 * Unit.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

public final class GuideLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public GuideLinkAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String guideUrl = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                UrlValidator.check(guideUrl);
                MainAppKt.openUrl(this.context, guideUrl);
                return Unit.INSTANCE;
            default:
                // Negative and large indexes land here as well, since only 0 has its own case.
                String supportUrl = "https://support.portal.example/mypage/bd/index";
                UrlValidator.check(supportUrl);
                MainAppKt.openUrl(this.context, supportUrl);
                return Unit.INSTANCE;
        }
    }
}
