/*
 * Kind 0 works on a LoginViewModel and returns Unit. Any other kind casts the target to L7.c_2 and
 * returns a new N7.b_2 built from a descriptor and the holder's a field.
 */
package app.account.ui;

import app.banner.CoordinateHandler;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

// kind 0: starts the coroutine and resets the login state flags; otherwise builds the polymorphic descriptor.
public final class SerializerFactoryAction implements Function0 {
    public final int kind;
    public final Object target;

    public SerializerFactoryAction(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            LoginViewModel vm = (LoginViewModel) target;
            // PushPermissionAction is handed to A7.e_2.u before the state copy, so the state
            // change follows that hand-off.
            A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new PushPermissionAction(vm, null), 3);
            MutableStateFlow sf = vm.state;
            // The current state is replaced by a copy, which leaves the flow holding a new
            // instance.
            sf.setValue(LoginViewState.copy((LoginViewState) sf.getValue(), null, null, false, false, false, false, false, 63));
            return kotlin.Unit.INSTANCE;
        }
        L7.c_2 holder = (L7.c_2) target;
        v7.b_2 serContext = holder.a;
        CoordinateHandler factory = new CoordinateHandler(2, holder);
        // The descriptor is named kotlinx.serialization.Polymorphic, has no element descriptors,
        // and gets a CoordinateHandler of kind 2 that wraps the holder as its last argument.
        N7.e_2 desc = N7.g_2.c("kotlinx.serialization.Polymorphic", N7.c_2.a_2.a, new SerialDescriptor[0], factory);
        p7.Intrinsics.f("context", serContext);
        return new N7.b_2(desc, serContext);
    }
}
