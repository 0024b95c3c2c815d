/*
 * Bundles the data plan usage state (passed as lorvemex), the mail state and the announcement load
 * states into the usageTiles Triple. HomeViewStateCoroutine destructures them in this same order.
 */
package home

import app.model.Announcement
import app.model.DataPlanUsage
import app.model.Mail
import app.model.LoadState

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
