/*
 * One month's billing: the amount without tax and the tax in yen, plus an existence flag.
 */
package app.model

data class Billing(
    val year: Int,
    val month: Int,
    val amountsWithoutTaxYen: Long,
    val taxYen: Long,
    val exists: Boolean,
)
