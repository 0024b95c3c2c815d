/*
 * CategoryLinkAction opens index 0 as the category page and every other index as the recruiting
 * site. Each URL passes through UrlValidator.check before openUrl.
 */
package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.UrlValidator;

final class CategoryLinkAction implements Function0 {
    public final int index;

    public final Context context;

    public CategoryLinkAction(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String categoryUrl = "https://www.portal.example/category/";
                UrlValidator.check(categoryUrl);
                MainAppKt.openUrl(this.context, categoryUrl);
                return Unit.INSTANCE;
            default:
                // Reached for any index except 0, negatives included.
                String recruitUrl = "https://recruit.portal.example";
                UrlValidator.check(recruitUrl);
                MainAppKt.openUrl(this.context, recruitUrl);
                return Unit.INSTANCE;
        }
    }
}
