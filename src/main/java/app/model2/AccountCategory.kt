package app.model2

/**
 * Which service an announcement belongs to.
 */
enum class AccountCategory {
    POINT, NIFTY, UNKNOWN,
}
