/*
 * Performs one state update, chosen by kind, on the object held in value, then returns Unit. Kind
 * 0 shows the home logout prompt, kind 1 clears the support reload flag, kind 2 runs value as a
 * callback, and any other kind clears the billing logout flag.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.billing.BillingViewModel;
import app.support.SupportViewModel;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final Object value;

    public FlagSetter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((HomeViewModel) this.value).isLogoutShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((SupportViewModel) this.value).isReloadNeeded().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            // Negative kinds also land here, so value must be a BillingViewModel for them too.
            default:
                ((BillingViewModel) this.value).logoutShownState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
