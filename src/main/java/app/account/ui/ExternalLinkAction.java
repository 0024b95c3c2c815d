/*
 * Picks one of four fixed actions by kind and casts the target to the type that action needs;
 * every branch returns Unit.
 */
package app.account.ui;

import android.content.Context;
import app.model.UrlValidator;
import app.navigation.MainAppKt;
import announcement.AnnouncementDirections;
import kotlin.jvm.functions.Function0;

// Several no-argument actions selected by kind; kind 2 opens the recruiting page.
public final class ExternalLinkAction implements Function0 {
    public final int kind;
    public final Object target;

    public ExternalLinkAction(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects SmsRequestDirections, kind 1 a Function0 and kind 2 a Context; a target
        // of any other type throws ClassCastException.
        switch (kind) {
            case 0: {
                ((SmsRequestDirections) target).navigateToMaintenance.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // The URL is checked by UrlValidator.validate and then opened through
                // MainAppKt.openUrl.
                String url = "https://recruit.company.example";
                UrlValidator.validate(url);
                MainAppKt.openUrl((Context) target, url);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind outside 0 to 2, negative values included, ends up here and navigates up
            // through the AnnouncementDirections target.
            default: {
                ((AnnouncementDirections) target).navigateUp.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
