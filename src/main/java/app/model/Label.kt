package app.model

/**
 * A label on an announcement.
 */
enum class Label {
    /**
     * UNKNOWN is an entry, so a label set may hold it next to IMPORTANT.
     */
    IMPORTANT, UNKNOWN,
}
