package home

import app.model2.LoadState

/**
 * Both announcement states have the same type, so swapping param1 and param2 would still compile
 * but mix them up.
 */
class TripleFactoryLLL2 :
    suspend (LoadState<Announcement, FailureBase>, LoadState<Announcement, FailureBase>, LoadState<RouterRental, FailureBase>) -> Triple<LoadState<Announcement, FailureBase>, LoadState<Announcement, FailureBase>, LoadState<RouterRental, FailureBase>> {
    override suspend operator fun invoke(
        param1: LoadState<Announcement, FailureBase>,
        param2: LoadState<Announcement, FailureBase>,
        param3: LoadState<RouterRental, FailureBase>
    ) = Triple(first = param1, second = param2, third = param3)
}
