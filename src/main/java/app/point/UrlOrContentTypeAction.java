package app.point;

import android.content.Context;
import app.navigation.MainAppKt;
import app.model.UrlValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 expects a PointViewModel and any other variant a Context. The library variant that
 * reads a Content-Type is kept in UrlOrContentTypeActionLibrary.java.
 */
public final class UrlOrContentTypeAction implements Function0 {
    public final int variant;
    public final Object target;

    public UrlOrContentTypeAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch(this.variant) {
            case 0:
                PointViewModel vm = (PointViewModel) obj;
                // Shows the logout confirmation.
                vm.logoutDialogShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Validation runs before the cast and the open, so an invalid URL stops here
                // without touching the context.
                UrlValidator.validate("https://news.provider.example/?utm_source=myprovider&utm_medium=androidapp");
                Context context = (Context) obj;
                MainAppKt.openUrl(context, "https://news.provider.example/?utm_source=myprovider&utm_medium=androidapp");
                return Unit.INSTANCE;
        }
    }
}
