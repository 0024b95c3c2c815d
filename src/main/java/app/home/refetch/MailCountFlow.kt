/*
 * Pairs a loaded mail count with the user's type into a Mail value, and reports Empty whenever the
 * count isn't loaded.
 */
package app.home.refetch

import app.model.UserIdentity
import app.model.LoadState
import app.model.LoadState.Empty
import app.model.LoadState.Exists
import app.model.Mail
import app.model.MailCount

class MailCountFlow {

    operator fun invoke(
        mailCountFlow: LoadState<MailCount?>,
        userIdentityFlow: UserIdentity?,
    ): LoadState<*> {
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
