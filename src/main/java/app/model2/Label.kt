package app.model2

/**
 * A label on an announcement.
 */
enum class Label {
    IMPORTANT, UNKNOWN,
}
