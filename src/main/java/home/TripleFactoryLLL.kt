package home

import app.model2.LoadState

/**
 * Groups registration, mail and announcement load states so a three-argument combine step can pass
 * them on as one value.
 */
class TripleFactoryLLL :
    suspend (LoadState<LorveMexRegistrationData, FailureBase>, LoadState<MailData, FailureBase>, LoadState<AnnouncementData, FailureBase>) -> Triple<LoadState<LorveMexRegistrationData, FailureBase>, LoadState<MailData, FailureBase>, LoadState<AnnouncementData, FailureBase>> {
    override suspend operator fun invoke(
        param1: LoadState<LorveMexRegistrationData, FailureBase>,
        param2: LoadState<MailData, FailureBase>,
        param3: LoadState<AnnouncementData, FailureBase>
    ) = Triple(
        first = param1,
        second = param2,
        third = param3
    )
}
