package app.model

/**
 * Where an announcement comes from; BOTH when one id is marked read in both lists.
 */
enum class AnnouncementType(val value: String) {
    GLOBAL("global"),
    INDIVIDUAL("individual"),
    BOTH("both");

    /**
     * fromValue matches exactly: "global" gives GLOBAL, while "Global" or " global" give null.
     */
    companion object {
        /**
         * The type whose value is value, or null for any other string.
         */
        fun fromValue(value: String): AnnouncementType? = entries.firstOrNull { it.value == value }
    }
}
