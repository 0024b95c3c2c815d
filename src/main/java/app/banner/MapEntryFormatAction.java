/*
 * Modes 0 and 1 only null-check a NavigationItem and return Unit. Any other mode turns a map entry
 * of name to Cookie into a "name:cookie" string: the name is escaped through StringEscaper and the
 * cookie's toString form is appended.
 */
package app.banner;

import app.model.NavigationItem;
import cookies.Cookie;
import escaping.StringEscaper;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class MapEntryFormatAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ MapEntryFormatAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            default:
                Map.Entry entry = (Map.Entry) value;
                // A null entry throws here, before the key or value is read.
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                Cookie cookie = (Cookie) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // Only the key goes through the escaper. The text after the colon is the cookie's
                // toString output as it stands.
                StringEscaper.escapeTo(key, builder);
                String text = builder.append(':').append(cookie).toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
        }
    }
}
