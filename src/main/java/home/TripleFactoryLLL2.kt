package home

import app.model2.Banner2
import app.model2.MailSafePack
import app.model2.LoadState

/**
 * Packs the prize banner, the mail safe pack and the router rental flag in order.
 */
class TripleFactoryLLL2 :
    suspend (LoadState<Banner2>, LoadState<MailSafePack?>, LoadState<Boolean>) -> Triple<LoadState<Banner2>, LoadState<MailSafePack?>, LoadState<Boolean>> {
    override suspend operator fun invoke(
        param1: LoadState<Banner2>,
        param2: LoadState<MailSafePack?>,
        param3: LoadState<Boolean>
    ) = Triple(first = param1, second = param2, third = param3)
}
