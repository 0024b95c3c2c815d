package app.navigation;

import android.content.Context;

import app.model2.UrlValidator;

/**
 * Takes no index and always opens the search-id input page on the support site.
 */
public final class SearchIdLinkAction implements o7.a_2 {
    public final Context context;

    public SearchIdLinkAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object b() {
        String str = "https://support.portal.example/mypage/search-id/input";
        UrlValidator.check(str);
        MainAppKt.openUrl(this.context, str);
        return b7.A_2.a;
    }
}
