package home

import app.model2.AppInformation
import app.model2.HomeItem
import app.model2.Announcement
import app.model2.Banner2
import app.model2.Billing
import app.model2.DataPlanUsage
import app.model2.EmergencyNotification
import app.model2.Feature
import app.model2.Mail
import app.model2.MailSafePack
import app.model2.OpenFollow
import app.model2.OpenStatusIndividualMessage
import app.model2.Point
import app.model2.UpdateTime
import app.model2.LoadState

/**
 * Flattens the nested tuples from the combine factories into HomeViewState. Every field is matched
 * by position, so the order of destructuring and arguments must follow the HomeViewState
 * constructor.
 */
class HomeViewStateCoroutine : suspend (Triple<HomeItem?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>>, Triple<LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>>, Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>>, Triple<Triple<LoadState<Banner2>, LoadState<MailSafePack?>, LoadState<Boolean>>, Triple<AppInformation?, Boolean, Boolean>, Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean>>, Triple<Boolean, Boolean, Boolean>) -> HomeViewState {
    override suspend operator fun invoke(
        param1: Triple<HomeItem?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>>,
        param2: Triple<LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>>,
        param3: Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>>,
        param4: Triple<Triple<LoadState<Banner2>, LoadState<MailSafePack?>, LoadState<Boolean>>, Triple<AppInformation?, Boolean, Boolean>, Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean>>,
        param5: Triple<Boolean, Boolean, Boolean>
    ): HomeViewState {
        val (
            first,
            second,
            forth
        ) = param1
        val (
            first2,
            second2,
            forth2
        ) = param2
        val (
            first3,
            second3,
            forth3
        ) = param3
        // The pair here holds Notifications and IndividualMessage states, even though the first
        // name says content list.
        val (
            notificationContentList,
            individualMessage
        ) = forth3
        val (
            first5,
            second5,
            forth5
        ) = param4.first
        // The names important, passed and dismissed stand for AppInformation?, Boolean and
        // Boolean, in TripleFactoryFBB order.
        val (
            first4important,
            second4passed,
            forth4dismissed
        ) = param4.second
        val (
            first6,
            second6,
            forth6
        ) = param4.third
        // The flag order comes from the TripleFactoryBBB caller; a swap would go unnoticed, since
        // all three are Boolean.
        val (
            isHome,
            isPaid,
            isResponseUserAuthenticationError
        ) = param5
        // Argument order does not follow destructuring order: forth6 comes right after first2, and
        // forth5 before first5. Same-typed values in the wrong spot would still compile.
        return HomeViewState(
            first,
            second,
            forth,
            first2,
            forth6,
            second2,
            forth2,
            first3,
            second3,
            notificationContentList,
            individualMessage,
            forth5,
            first5,
            second5,
            first6,
            second6,
            first4important,
            isHome,
            isPaid,
            isResponseUserAuthenticationError,
            second4passed,
            forth4dismissed,
        )
    }
}
