/*
 * Function0 whose behaviour depends on kind, with payload cast to match. Kind 0 navigates to
 * maintenance through SupportDirections, and kind 1 turns a LinkSource's link into an
 * EncodedValue. Kind 2 wraps an Object array as a list. Any other kind validates a fixed login
 * address and opens it, using payload as the Context.
 */
package app.support;

import android.content.Context;

import codec.EncodedValue;

import kotlin.collections.ArraysKt;

import app.model.UrlValidator;

import kotlin.jvm.functions.Function0;

import links.LinkSource;

import app.navigation.MainAppKt;

import kotlin.Unit;

public final class UrlLoginAction implements Function0 {
    public final int kind;
    public final Object payload;

    public UrlLoginAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object obj = this.payload;
        switch (kind) {
            case 0:
                ((SupportDirections) obj).getNavigateToMaintenance().invoke();
                return Unit.INSTANCE;
            case 1:
                // Reading the static field loads the class before the conversion.
                EncodedValue defaultValue = EncodedValue.DEFAULT;
                String link = ((LinkSource) obj).link;
                // This branch returns the converted value instead of Unit, so callers using kind 1
                // read the result.
                return EncodedValue.Factory.of(link);
            case 2:
                // asList gives a list view backed by the array itself, so later writes to the
                // array show through the list.
                return ArraysKt.asList((Object[]) obj);
            default:
                // The same constant is given to the validator and to openUrl, so a change must
                // update both.
                UrlValidator.validate("https://mail.portal.example/mailer/2nd/login.htm");
                MainAppKt.openUrl((Context) this.payload, "https://mail.portal.example/mailer/2nd/login.htm");
                return Unit.INSTANCE;
        }
    }
}
