package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model2.UrlValidator;

/**
 * Opens one of two fixed pages; 0 opens the guide with menu tracking parameters and any other
 * index opens the support page.
 */
public final class GuideLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public GuideLinkAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String str = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                // The query string is part of the address that is checked and opened.
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return Unit.INSTANCE;
            default:
                String str2 = "https://support.portal.example/mypage/bd/index";
                UrlValidator.check(str2);
                MainAppKt.openUrl(this.context, str2);
                return Unit.INSTANCE;
        }
    }
}
