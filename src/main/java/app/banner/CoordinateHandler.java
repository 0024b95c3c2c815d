/*
 * One Function1 that does three jobs chosen by variant, with target cast to a different type in
 * each. It stores the high half of a packed layout size in an int state, writes entered text into
 * the login view model's state flow, or builds the serial descriptor for a polymorphic serializer.
 * A wrong argument or target type throws ClassCastException.
 */
package app.banner;

import app.account.ui.LoginViewModel;
import app.account.ui.LoginViewState;
import collections.EmptyList;
import descriptors.DescriptorBuilder;
import descriptors.Descriptors;
import descriptors.SerialKinds;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import p7.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import layout.Coordinates;
import polymorphic.PolymorphicTypeSerializer;
import androidx.compose.runtime.MutableIntState;
import serializers.StringType;

public final class CoordinateHandler implements Function1 {
    public final Object target;
    public final int variant;

    @Override
    public final Object invoke(Object it) {
        switch (this.variant) {
            case 0:
                Coordinates coordinates = (Coordinates) it;
                // Only the upper 32 bits of the packed size are kept, so a size of (300L << 32) |
                // 120 stores 300.
                Intrinsics.f("coordinates", coordinates);
                ((MutableIntState) this.target).setIntValue((int) (coordinates.size() >> 32));
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) it;
                Intrinsics.f("it", it2);
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                loginViewModel.getClass();
                MutableStateFlow mutableStateFlow = loginViewModel.state;
                // The new state is built from the value read just before it, with the entered
                // string; the read and the set are two separate calls.
                mutableStateFlow.setValue(LoginViewState.copy((LoginViewState) mutableStateFlow.getValue(), it2, null, false, false, false, false, false, 126));
                return Unit.INSTANCE;
            default:
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) it;
                Intrinsics.f("$this$buildSerialDescriptor", buildSerialDescriptor);
                // The order of the element calls fixes the indices: "type" is element 0 and
                // "value" is element 1.
                DescriptorBuilder.element(buildSerialDescriptor, "type", StringType.DESCRIPTOR);
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
                // The value descriptor's name embeds the base class's simple name, so a base class
                // named Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(buildSerialDescriptor, "value", Descriptors.buildSimple(("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">"), SerialKinds.ContextualKind.INSTANCE, new SerialDescriptor[0]));
                EmptyList annotations = serializer.annotations;
                Intrinsics.f("<set-?>", annotations);
                buildSerialDescriptor.annotations = annotations;
                return Unit.INSTANCE;
        }
    }

    public CoordinateHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
