/*
 * Packs the refresh, review-request-dialog and logout flags, in that order, into the flags Triple.
 */
package home

class TripleFactoryBBB :
    suspend (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    override suspend operator fun invoke(isRefreshing: Boolean, isReviewRequestDialogShown: Boolean, isLogoutShown: Boolean) =
        Triple(first = isRefreshing, second = isReviewRequestDialogShown, third = isLogoutShown)
}
