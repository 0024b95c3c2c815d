package app.model

/**
 * The OS a device registers with.
 */
enum class OsType {
    /**
     * The only value, so every registration reports this OS.
     */
    ANDROID,
}
