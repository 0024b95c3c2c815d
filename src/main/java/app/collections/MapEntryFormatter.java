/*
 * Formats one map entry as key=value text, putting a placeholder wherever the key or the value is
 * the map itself, so a map that contains itself does not recurse.
 */
package app.collections;

import java.util.Map;

import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryFormatter implements Function1 {
    public final AbstractMap map;

    public MapEntryFormatter(AbstractMap map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object element) {
        Map.Entry entry = (Map.Entry) element;
        Intrinsics.checkNotNullParameter(entry, "it");
        AbstractMap map = this.map;
        // Throws NullPointerException early if the map field is null.
        map.getClass();
        StringBuilder builder = new StringBuilder();
        Object key = entry.getKey();
        StringBuilder builder1 = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
        Object value = entry.getValue();
        return builder1.append(value != map ? String.valueOf(value) : "(this Map)").toString();
    }
}
