package app.home.refetch

/**
 * Holds the billing page source (PageDataSource) that BillingViewModel reads.
 */
class SizedDelegate {
    @JvmField
    var delegate: Any? = null

    constructor()
}
