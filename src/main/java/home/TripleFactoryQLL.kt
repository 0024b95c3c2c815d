package home

import app.model2.HomeItem
import app.model2.LoadState

/**
 * Groups the home item with feature and notification content states; the consumer reads them by
 * position, not by name.
 */
class TripleFactoryQLL :
    suspend (HomeItem, LoadState<FeatureContentList, FailureBase>, LoadState<NotificationContentList, FailureBase>) -> Triple<HomeItem, LoadState<FeatureContentList, FailureBase>, LoadState<NotificationContentList, FailureBase>> {
    override suspend operator fun invoke(
        param1: HomeItem,
        param2: LoadState<FeatureContentList, FailureBase>,
        param3: LoadState<NotificationContentList, FailureBase>
    ) = Triple(
        first = param1,
        second = param2,
        third = param3
    )
}
