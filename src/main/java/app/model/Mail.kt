/*
 * Pairs a user type with a mail count that may be null.
 */
package app.model

data class Mail(
    val userType: UserType,
    val mailCount: MailCount?,
)
