package home

import app.model2.EmergencyNotification
import app.model2.OpenStatusIndividualMessage
import app.model2.LoadState

/**
 * Pairs notifications with the individual message, forming the third part of the user Triple.
 */
class PairFactoryLL :
    suspend (LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>) -> Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>> {
    override suspend operator fun invoke(
        param1: LoadState<List<EmergencyNotification>>,
        param2: LoadState<OpenStatusIndividualMessage?>
    ) = Pair(
        first = param1,
        second = param2
    )
}
