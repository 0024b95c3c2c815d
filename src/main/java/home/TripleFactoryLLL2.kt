package home

import app.model.Banner
import app.model.MailSafePack
import app.model.LoadState

/**
 * Packs the prize banner, the mail safe pack and the router rental flag in order.
 */
class TripleFactoryLLL2 :
    suspend (LoadState<Banner>, LoadState<MailSafePack?>, LoadState<Boolean>) -> Triple<LoadState<Banner>, LoadState<MailSafePack?>, LoadState<Boolean>> {
    override suspend operator fun invoke(
        prizeBanner: LoadState<Banner>,
        mailSafePack: LoadState<MailSafePack?>,
        routerRental: LoadState<Boolean>
    ) = Triple(first = prizeBanner, second = mailSafePack, third = routerRental)
}
