package app.banner;

import descriptors.Descriptors;
import descriptors.StructureKinds;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import serializers.ObjectSerializer;

/**
 * The serializer variant of UrlOpener: kotlinx.serialization's object descriptor, folded in by the
 * compiler and constructed by nothing in the app.
 */
public final class UrlOpenerSerializer implements Function0 {
    public final Object first;
    public final Object second;

    /**
     * A new descriptor is built on every call, since nothing here caches it.
     */
    @Override
    public final Object invoke() {
        // Variant 1 builds an object-kind descriptor with no elements, named by first, and
        // its annotations are filled in by StateUpdater variant 1.
        return Descriptors.build((String) this.first, StructureKinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new StateUpdater(1, (ObjectSerializer) this.second));
    }

    /**
     * Serializer constructor: it fixes variant 1 and uses "kotlin.Unit" as the descriptor name.
     */
    public UrlOpenerSerializer(ObjectSerializer serializer) {
        // This constructor always stores a String, so the String cast in invoke holds.
        this.first = "kotlin.Unit";
        // The serializer is kept as an Object and cast back to ObjectSerializer in invoke.
        this.second = serializer;
    }
}
