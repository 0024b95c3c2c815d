package app.billing2

import app.model2.LoadState

private object BillingStateFactory {
    /**
     * Only bundles three values in the order given; no checks are made.
     */
    suspend fun create(
        first: LoadState,
        flag: Boolean,
        third: LoadState,
    ):
        Triple<LoadState, Boolean, LoadState> =
            Triple(first, flag, third)
}
