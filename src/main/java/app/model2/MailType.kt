package app.model2

/**
 * The kind of mail address.
 */
enum class MailType {
    Consumer, Second, SecondPro, Sanrio,
}
