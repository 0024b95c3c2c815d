package app.home.refetch

/**
 * Holds the billing page source (BillingRepository) that BillingViewModel reads.
 */
class BillingPageSourceHolder {
    /**
     * Exposed as a plain Java field that is null until assigned after construction.
     */
    @JvmField
    var delegate: Any? = null

    constructor()
}
