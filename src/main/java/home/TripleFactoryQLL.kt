/*
 * Bundles the nullable user identity with the feature and emergency notification load states into
 * the userTiles Triple. The user is not wrapped in LoadState, so a null passes straight through.
 */
package home

import app.model.UserIdentity
import app.model.EmergencyNotification
import app.model.Feature
import app.model.LoadState

class TripleFactoryQLL :
    suspend (UserIdentity?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>) -> Triple<UserIdentity?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>> {
    override suspend operator fun invoke(
        user: UserIdentity?,
        features: LoadState<List<Feature>>,
        notifications: LoadState<List<EmergencyNotification>>
    ) = Triple(
        first = user,
        second = features,
        third = notifications
    )
}
