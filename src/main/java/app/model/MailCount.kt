/*
 * Holds only a boolean unread flag, not a numeric count.
 */
package app.model

data class MailCount(
    val unread: Boolean,
)
