package home

import app.model2.Billing
import app.model2.EmergencyNotification
import app.model2.OpenStatusIndividualMessage
import app.model2.Point
import app.model2.LoadState

/**
 * Combines user, data usage and the notification/message pair into one Triple, so a three-way flow
 * combine can carry four load states.
 */
class TripleFactoryLLK :
    suspend (LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>) -> Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>> {
    /**
     * Pure packing with the order unchanged; later destructuring depends on this position order.
     */
    override suspend operator fun invoke(
        param1: LoadState<Billing>,
        param2: LoadState<Point?>,
        param3: Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>
    ) = Triple(
        first = param1,
        second = param2,
        third = param3
    )
}
