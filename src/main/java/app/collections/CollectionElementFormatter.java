package app.collections;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

/**
 * Renders one element of a collection as text for the collection's own string form.
 */
public final class CollectionElementFormatter implements Function1 {
    public final AbstractCollection collection;

    public CollectionElementFormatter(AbstractCollection collection) {
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element) {
        // A collection containing itself is printed as a placeholder instead of recursing.
        return element == collection ? "(this Collection)" : String.valueOf(element);
    }
}
