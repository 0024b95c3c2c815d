/*
 * Click handler for a link: it runs onClick, then opens url by passing a new UrlValidator to
 * openUrl.
 */
package app.banner;

import app.model.UrlValidator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LinkAction implements Function0 {
    public final Function0 onClick;
    public final Function1 openUrl;
    public final String url;

    public LinkAction(Function0 onClick, Function1 openUrl, String url) {
        this.onClick = onClick;
        this.openUrl = openUrl;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // onClick runs first, so if it throws, the URL is never opened.
        this.onClick.invoke();
        this.openUrl.invoke(new UrlValidator(this.url));
        return Unit.INSTANCE;
    }
}
