package app.home.refetch

import app.model2.UserIdentity
import app.model2.LoadState
import app.model2.LoadState.Empty
import app.model2.LoadState.Exists
import app.model2.Mail
import app.model2.MailCount

class MailCountFlow {

    operator fun invoke(
        mailCountFlow: LoadState<MailCount?>,
        userIdentityFlow: UserIdentity?,
    ): LoadState<*> {
        // A loaded count with no user still gives Exists holding a null value, not Empty.
        return if (mailCountFlow is Exists) {
            Exists(
                value = userIdentityFlow?.let {
                    Mail(
                        userType = it.userType,
                        mailCount = mailCountFlow.value
                    )
                }
            )
        } else {
            Empty
        }
    }
}
