/*
 * Groups the follow and update time load states with the maintenance flag. HomeViewStateCoroutine
 * reads them in this order from bannerTiles.third.
 */
package home

import app.model.OpenFollow
import app.model.UpdateTime
import app.model.LoadState

class TripleFactoryLLB :
    suspend (LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean) -> Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean> {
    override suspend operator fun invoke(
        openFollow: LoadState<OpenFollow?>,
        updateTime: LoadState<UpdateTime>,
        isMaintenance: Boolean
    ) = Triple(first = openFollow, second = updateTime, third = isMaintenance)
}
