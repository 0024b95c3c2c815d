package home

import app.model2.HomeItem
import app.model2.EmergencyNotification
import app.model2.Feature
import app.model2.LoadState

/**
 * Groups the home item with feature and notification content states; the consumer reads them by
 * position, not by name.
 */
class TripleFactoryQLL :
    suspend (HomeItem?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>) -> Triple<HomeItem?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>> {
    override suspend operator fun invoke(
        user: HomeItem?,
        features: LoadState<List<Feature>>,
        notifications: LoadState<List<EmergencyNotification>>
    ) = Triple(
        first = user,
        second = features,
        third = notifications
    )
}
