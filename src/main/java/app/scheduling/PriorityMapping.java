package app.scheduling;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Maps between the Priority enum and its integer value.
 */
public final class PriorityMapping {
    /**
     * Both maps hold exactly three pairs, filled once when the class loads.
     */
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        // Create the reverse mapping
        for (Priority priority : priorityToValue.keySet()) {
            // Works only while the values are unique. SparseArray.append still stores values that
            // arrive unsorted because HashMap order is not fixed.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * Returns the integer mapped to the supplied Priority.
     *
     * @param priority The priority.
     * @return The integer mapped to the supplied priority.
     */
    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        // This applies to any priority that has no entry, including null.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Returns a Priority for the supplied integer.
     *
     * @param value The integer.
     * @return The priority.
     */
    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);
        // Any value other than 0, 1 or 2 has no mapping and throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
