package home;

import app.billing2.BillingViewModel;
import app.support.SupportViewModel;

/**
 * Sets a flag chosen by kind; value must be of the type that kind casts to, otherwise a
 * ClassCastException follows.
 */
public final class FlagSetter implements o7.a_2 {
    public final int kind;
    public final Object value;

    public FlagSetter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                ((HomeViewModel) this.value).isLogoutShown.setValue(Boolean.TRUE);
                return b7.A_2.a;
            case 1:
                ((SupportViewModel) this.value).isReloadNeeded.setValue(Boolean.FALSE);
                return b7.A_2.a;
            case 2:
                ((o7.a_2) this.value).b();
                return b7.A_2.a;
            default:
                // Every kind above 2 clears the billing view model's logout flag.
                Boolean bool = Boolean.FALSE;
                ((BillingViewModel) this.value).logoutShownState.setValue(bool);
                return b7.A_2.a;
        }
    }
}
