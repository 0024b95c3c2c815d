package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

/**
 * Opens the fixed search-id page on every call, after UrlValidator.check, and returns Unit. It
 * carries no index.
 */
public final class SearchIdLinkAction implements Function0 {
    public final Context context;

    public SearchIdLinkAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String searchIdUrl = "https://support.portal.example/mypage/search-id/input";
        UrlValidator.check(searchIdUrl);
        MainAppKt.openUrl(this.context, searchIdUrl);
        return Unit.INSTANCE;
    }
}
