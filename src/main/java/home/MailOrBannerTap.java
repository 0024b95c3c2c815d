/*
 * Builds the tap action for either the mail button or a banner. Each constructor fixes kind, so
 * the caller picks the branch by which constructor it uses. Both branches pass something to
 * onNavigate, a NavigationItem or a UrlValidator, and the mail branch then picks a billing
 * callback by the user's type.
 */
package home;

import app.model.Banner;
import app.model.UserIdentity;
import app.model.NavigationItem;
import app.model.UrlValidator;
import app.model.UserType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MailOrBannerTap implements Function0 {
    public final int kind;
    public final Function1 onNavigate;
    /**
     * The banner constructor stores a Function0 here and the mail constructor a HomeViewState.
     * invoke casts it according to kind.
     */
    public final Object source;
    public final Object receiver;

    public MailOrBannerTap(final Function0 source, final Function1 onNavigate, final Banner receiver) {
        kind = 1;
        this.source = source;
        this.onNavigate = onNavigate;
        this.receiver = receiver;
    }

    public MailOrBannerTap(final HomeCallbacks receiver, final HomeViewState source, final Function1 onNavigate) {
        kind = 0;
        this.onNavigate = onNavigate;
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Banner tap: runs source first, then wraps the banner's link URL in a UrlValidator
            // and passes it to onNavigate.
            default: {
                ((Function0) this.source).invoke();
                this.onNavigate.invoke(new UrlValidator(((Banner) this.receiver).getLinkUrl()));
                return Unit.INSTANCE;
            }
            case 0: {
                this.onNavigate.invoke(new NavigationItem.MailButton());
                final UserIdentity user = ((HomeViewState) this.source).getUser();
                final HomeCallbacks callbacks = (HomeCallbacks) this.receiver;
                // Only a non-null user whose type is Free goes to onBillingFree. Every other case,
                // including no user at all, falls through to onBillingPaid.
                if (user != null && user.getUserType() == UserType.Free) {
                    callbacks.onBillingFree.invoke();
                    return Unit.INSTANCE;
                }
                callbacks.onBillingPaid.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
