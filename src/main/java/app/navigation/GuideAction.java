package app.navigation;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model2.UrlValidator;

/**
 * Index 0 opens the info page; any other index opens the guide page with its tracking parameters.
 */
public final class GuideAction implements Function0 {
    public final int index;

    public final Context context;

    public GuideAction(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                MainAppKt.openInfoPage(this.context);
                return Unit.INSTANCE;
            default:
                String str = "https://csoption.portal.example/myapp/guide/?utm_source=app&utm_medium=menu";
                UrlValidator.check(str);
                MainAppKt.openUrl(this.context, str);
                return Unit.INSTANCE;
        }
    }
}
