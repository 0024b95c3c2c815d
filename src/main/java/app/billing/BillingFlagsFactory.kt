/*
 * Packs three booleans into one Triple, unchanged and in argument order.
 */
package app.billing

private object BillingFlagsFactory {
    suspend fun create(
        first: Boolean,
        second: Boolean,
        third: Boolean,
    ):
        Triple<Boolean, Boolean, Boolean> =
            Triple(first, second, third)
}
