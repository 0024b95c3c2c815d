package home

import app.model2.LoadState

/**
 * Combines user, data usage and the notification/message pair into one Triple, so a three-way flow
 * combine can carry four load states.
 */
class TripleFactoryLLK :
    suspend (LoadState<User, FailureBase>, LoadState<DataUsage, FailureBase>, Pair<LoadState<Notifications, FailureBase>, LoadState<IndividualMessage, FailureBase>>) -> Triple<LoadState<User, FailureBase>, LoadState<DataUsage, FailureBase>, Pair<LoadState<Notifications, FailureBase>, LoadState<IndividualMessage, FailureBase>>> {
    /**
     * Pure packing with the order unchanged; later destructuring depends on this position order.
     */
    override suspend operator fun invoke(
        param1: LoadState<User, FailureBase>,
        param2: LoadState<DataUsage, FailureBase>,
        param3: Pair<LoadState<Notifications, FailureBase>, LoadState<IndividualMessage, FailureBase>>
    ) = Triple(
        first = param1,
        second = param2,
        third = param3
    )
}
