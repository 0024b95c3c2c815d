package home

import app.model.Billing
import app.model.EmergencyNotification
import app.model.OpenStatusIndividualMessage
import app.model.Point
import app.model.LoadState

/**
 * Combines billing, point and the notification/message pair into one Triple, so a three-way flow
 * combine can carry four load states.
 */
class TripleFactoryLLK :
    suspend (LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>) -> Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>> {
    /**
     * Pure packing with the order unchanged; later destructuring depends on this position order.
     */
    override suspend operator fun invoke(
        billing: LoadState<Billing>,
        point: LoadState<Point?>,
        notices: Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>
    ) = Triple(
        first = billing,
        second = point,
        third = notices
    )
}
