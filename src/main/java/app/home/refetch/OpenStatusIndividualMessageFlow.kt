package app.home.refetch

import app.model.UserIdentity
import app.model.LoadState

class OpenStatusIndividualMessageFlow {
    suspend operator fun invoke(
        userIdentityFlow: UserIdentity?,
        cachedOpenStatusIndividualMessageFlow: LoadState<*>,
    ): LoadState<*> {
        // Without a user or a collabo, the cached state is never exposed.
        return if (userIdentityFlow == null) {
            LoadState.Empty
        } else if (userIdentityFlow.collabo == null) {
            LoadState.Empty
        } else {
            cachedOpenStatusIndividualMessageFlow
        }
    }
}
