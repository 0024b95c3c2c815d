package app.billing;

import app.model.NavigationItem;
import app.model.UrlValidator;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Variant 0 expects subject and callback to be Function1s and payload a String URL. The other
 * variant (the login button's action) is kept in ViewModelActionLambdaLogin.java.
 */
public final class ViewModelActionLambda implements Function0 {
    public final int variant;
    public final Object subject;
    public final Function callback;
    public final Object payload;

    public ViewModelActionLambda(Object subject, Function callback, Object payload, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            default:
                NavigationItem.BillingOneMonthAgo openLink = new NavigationItem.BillingOneMonthAgo();
                ((Function1) this.subject).invoke(openLink);
                UrlValidator urlValidator = new UrlValidator((String) this.payload);
                ((Function1) this.callback).invoke(urlValidator);
                return Unit.INSTANCE;
        }
    }
}
