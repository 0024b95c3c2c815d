package app.model

/**
 * The kind of mail address.
 */
enum class MailType {
    /**
     * Names keep their mixed case, so valueOf needs exactly "Consumer", not "CONSUMER".
     */
    Consumer, Second, SecondPro, Sanrio,
}
