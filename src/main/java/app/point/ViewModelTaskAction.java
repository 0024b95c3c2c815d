/*
 * One Function0 class serves four tasks selected by variant: running a wrapped callback, starting
 * a home coroutine, computing a serial descriptor hash, or starting two billing coroutines. The
 * coroutine variants pass the view model's viewModelScope and a newly built coroutine object to
 * A7.e_2.u on every invoke.
 */
package app.point;

import androidx.lifecycle.ViewModelKt;
import app.billing.BillingFetchCoroutine;
import app.billing.BillingPullToRefreshCoroutine;
import app.billing.BillingViewModel;
import app.tutorial.HomeCoroutine;
import app.tutorial.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * The variant picks the type of target: a Function0, a HomeViewModel, a PluginGeneratedSerialDescriptor, or a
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
                A7.e_2.u(ViewModelKt.getViewModelScope(vm), null, null, new HomeCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            case 2:
                PluginGeneratedSerialDescriptor ref = (PluginGeneratedSerialDescriptor) this.target;
                // The only branch that returns something other than Unit: the int from
                // hashCodeImpl over the descriptor and the array from ref.j.getValue(), boxed as
                // an Integer.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(ref, (SerialDescriptor[]) ref.j.getValue());
            default:
                BillingViewModel vm2 = (BillingViewModel) this.target;
                // Two separate calls on the same scope, with the pull-to-refresh coroutine handed
                // over before the fetch coroutine.
                A7.e_2.u(ViewModelKt.getViewModelScope(vm2), null, null, new BillingPullToRefreshCoroutine(vm2, null), 3);
                A7.e_2.u(ViewModelKt.getViewModelScope(vm2), null, null, new BillingFetchCoroutine(vm2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
