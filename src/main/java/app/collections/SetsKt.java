/*
 * Set builders: plus copies a set into a new insertion-ordered set and adds one element, and setOf
 * picks an empty, single-element or linked set by argument count.
 */
package app.collections;

import sets.SingletonSets;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SetsKt extends SingletonSets {
    public static LinkedHashSet plus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Sized for one more element than the source so the add does not rehash; a duplicate
        // element leaves the size unchanged, e.g. plus({1,2}, 2) gives {1,2}.
        LinkedHashSet result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }

    public static Set setOf(Object... elements) {
        int length = elements.length;
        Set set;
        if (length != 0) {
            int i = 0;
            if (length != 1) {
                set = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                for (; i < length; i++) {
                    set.add(elements[i]);
                }
            } else {
                set = SingletonSets.of(elements[0]);
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    protected SetsKt() {
        super(0);
    }
}
