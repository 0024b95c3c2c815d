package home

import app.model2.Announcement
import app.model2.DataPlanUsage
import app.model2.Mail
import app.model2.LoadState

/**
 * Groups registration, mail and announcement load states so a three-argument combine step can pass
 * them on as one value.
 */
class TripleFactoryLLL :
    suspend (LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>) -> Triple<LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>> {
    override suspend operator fun invoke(
        lorvemex: LoadState<DataPlanUsage?>,
        mail: LoadState<Mail?>,
        announcements: LoadState<List<Announcement>>
    ) = Triple(
        first = lorvemex,
        second = mail,
        third = announcements
    )
}
