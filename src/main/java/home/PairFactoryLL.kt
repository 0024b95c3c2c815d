/*
 * Pairs the app notification load state with the individual message load state, in that order.
 * HomeViewStateCoroutine reads the pair from the third slot of accountTiles.
 */
package home

import app.model.EmergencyNotification
import app.model.OpenStatusIndividualMessage
import app.model.LoadState

class PairFactoryLL :
    suspend (LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>) -> Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>> {
    override suspend operator fun invoke(
        appNotifications: LoadState<List<EmergencyNotification>>,
        openStatusIndividualMessage: LoadState<OpenStatusIndividualMessage?>
    ) = Pair(
        first = appNotifications,
        second = openStatusIndividualMessage
    )
}
