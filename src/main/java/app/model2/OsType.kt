package app.model2

/**
 * The OS a device registers with.
 */
enum class OsType {
    ANDROID,
}
