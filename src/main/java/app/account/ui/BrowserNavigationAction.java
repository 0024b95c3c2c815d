/*
 * One no-argument action whose branch is picked by the kind fixed at construction. The target is
 * cast to the type that branch expects, so a kind and target that do not match throw
 * ClassCastException when invoked. Every branch returns Unit.
 */
package app.account.ui;

import android.content.Context;
import android.webkit.WebView;
import app.browser.BrowserState;
import app.model.UrlValidator;
import app.navigation.MainAppKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// kind 0: maintenance navigation; kind 1: opens the category page; otherwise goes back in the web view.
public final class BrowserNavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public BrowserNavigationAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ((SmsLoginDirections) target).navigateToMaintenance.invoke();
        } else if (kind == 1) {
            String url = "https://www.portal.example/category/";
            // The fixed URL goes through UrlValidator.validate and then to MainAppKt.openUrl, with
            // the target used as the Context.
            UrlValidator.validate(url);
            MainAppKt.openUrl((Context) target, url);
        } else {
            // A null browser state or a null web view makes this branch do nothing.
            BrowserState state = (BrowserState) ((MutableState) target).getValue();
            if (state != null) { WebView wv = state.webView; if (wv != null) { wv.goBack(); } }
        }
        return kotlin.Unit.INSTANCE;
    }

}
