package home

import app.model2.LoadState

/**
 * Pairs notifications with the individual message, forming the third part of the user Triple.
 */
class PairFactoryLL :
    suspend (LoadState<Notifications, FailureBase>, LoadState<IndividualMessage, FailureBase>) -> Pair<LoadState<Notifications, FailureBase>, LoadState<IndividualMessage, FailureBase>> {
    override suspend operator fun invoke(
        param1: LoadState<Notifications, FailureBase>,
        param2: LoadState<IndividualMessage, FailureBase>
    ) = Pair(
        first = param1,
        second = param2
    )
}
