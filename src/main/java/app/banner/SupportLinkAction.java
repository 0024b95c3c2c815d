/*
 * Mode 0 runs the wrapped Function0 held in target. Any other mode validates a fixed guide URL
 * with tracking query parameters and opens it through the Context held in target.
 */
package app.banner;

import android.content.Context;
import app.model.UrlValidator;
import app.navigation.MainAppKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SupportLinkAction implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public /* synthetic */ SupportLinkAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // The URL is constant, so every call opens the same page. In this mode target must
                // be a Context, or the cast throws.
                String url = "https://guide.service.example/myapp/guide/?utm_source=app&utm_medium=menu";
                UrlValidator.validate(url);
                MainAppKt.openUrl((Context) this.target, url);
                return Unit.INSTANCE;
        }
    }
}
