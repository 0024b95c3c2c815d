package app.point;

import androidx.lifecycle.M_2;
import app.billing2.BillingFetchCoroutine;
import app.billing2.BillingPullToRefreshCoroutine;
import app.billing2.BillingViewModel;
import app.tutorial.HomeCoroutine;
import app.tutorial.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import F0.L_2;
import P7.g0_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The variant picks the type of target: a Function0, a HomeViewModel, a g0_2, or a
 * BillingViewModel.
 */
public final class ViewModelTaskAction implements Function0 {
    public final int variant;
    public final Object target;

    public ViewModelTaskAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function0 fn = (Function0) this.target;
                fn.invoke();
                return Unit.INSTANCE;
            case 1:
                HomeViewModel vm = (HomeViewModel) this.target;
                // The coroutine is launched in the view model's own scope, so it is cancelled when
                // the view model is cleared.
                A7.e_2.u(M_2.a(vm), null, null, new HomeCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            case 2:
                g0_2 ref = (g0_2) this.target;
                // Unlike the other variants, this returns a computed value built from the
                // descriptors held in ref.j, not Unit.
                return L_2.k(ref, (SerialDescriptor[]) ref.j.getValue());
            default:
                BillingViewModel vm2 = (BillingViewModel) this.target;
                // Both coroutines are launched without waiting, so the refresh and the fetch run
                // concurrently in no guaranteed order.
                A7.e_2.u(M_2.a(vm2), null, null, new BillingPullToRefreshCoroutine(vm2, null), 3);
                A7.e_2.u(M_2.a(vm2), null, null, new BillingFetchCoroutine(vm2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
