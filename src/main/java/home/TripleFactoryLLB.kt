package home

import app.model2.OpenFollow
import app.model2.UpdateTime
import app.model2.LoadState

/**
 * Packs two load states and a flag in order, for use as one element of a nested Triple.
 */
class TripleFactoryLLB :
    suspend (LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean) -> Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean> {
    override suspend operator fun invoke(
        param1: LoadState<OpenFollow?>,
        param2: LoadState<UpdateTime>,
        param3: Boolean
    ) = Triple(first = param1, second = param2, third = param3)
}
