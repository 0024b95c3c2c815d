/*
 * Two callbacks chosen by variant: one records where a laid-out element sits, measured against the
 * root layout, and the other sets a descriptor's annotations to an empty list for an object
 * serializer.
 */
package app.banner;

import collections.EmptyList;
import descriptors.DescriptorBuilder;
import kotlin.jvm.functions.Function1;
import geometry.Bounds;
import p7.Intrinsics;
import kotlin.Unit;
import layout.CoordinateUtils;
import layout.Coordinates;
import androidx.compose.runtime.MutableState;
import serializers.ObjectSerializer;

public final class StateUpdater implements Function1 {
    public final Object target;
    public final int variant;

    public StateUpdater(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Coordinates coordinates = (Coordinates) obj;
                Intrinsics.f("it", coordinates);
                // Bounds are measured against the root found from these same coordinates, and each
                // call replaces the stored Bounds.
                Bounds bounds = CoordinateUtils.root(coordinates).boundsOf(coordinates, true);
                ((MutableState) this.target).setValue(bounds);
                return Unit.INSTANCE;
            default:
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                Intrinsics.f("$this$buildSerialDescriptor", buildSerialDescriptor);
                ((ObjectSerializer) this.target).getClass();
                // The annotations are set to the shared empty list, not taken from the serializer.
                buildSerialDescriptor.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
