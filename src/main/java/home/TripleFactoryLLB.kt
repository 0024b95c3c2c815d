package home

import app.model2.LoadState

/**
 * Packs two load states and a flag in order, for use as one element of a nested Triple.
 */
class TripleFactoryLLB :
    suspend (LoadState<Announcement, FailureBase>, LoadState<RouterRental, FailureBase>, Boolean) -> Triple<LoadState<Announcement, FailureBase>, LoadState<RouterRental, FailureBase>, Boolean> {
    override suspend operator fun invoke(
        param1: LoadState<Announcement, FailureBase>,
        param2: LoadState<RouterRental, FailureBase>,
        param3: Boolean
    ) = Triple(first = param1, second = param2, third = param3)
}
