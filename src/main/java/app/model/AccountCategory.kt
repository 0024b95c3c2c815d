package app.model

/**
 * Which service an announcement belongs to.
 */
enum class AccountCategory {
    /**
     * UNKNOWN is a real entry, so a when over this enum must handle it too.
     */
    POINT, NIFTY, UNKNOWN,
}
