/*
 * Immutable wrapper around a mail address that may be null.
 */
package app.model

data class MailSafePack(
    val mailAddress: String?,
)
