/*
 * Reacts to identity, mail safe pack and reload events by updating mail count state according to
 * user type. invoke suspends for as long as the combined flow keeps being collected.
 */
package app.home.refetch

import app.model.LoadState.Exists
import app.model.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class StartSubscribeAction(private val usecase: GetHomeDataUsecaseImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing runs until all three flows have emitted once, so eventFlow must emit before the
        // first pass. After that, any source's emission reruns the block with the latest values.
        combine(
            usecase.userIdentityRepository.stateFlow,
            usecase.mailSafePackRepository.getSafePackFlow(),
            usecase.eventFlow,
        ) { userIdentity, mailAddress, reload ->
            Triple(userIdentity, mailAddress, reload)
        }.collect { (userIdentity, mailAddress, _) ->
            if (userIdentity == null) {
                return@collect
            }
            when (userIdentity.userType) {
                UserType.Conmem -> {
                    // Conmem users mark mail read only when the safe pack is loaded and holds a
                    // non-null address, while Anon users refetch instead.
                    if (mailAddress is Exists) {
                        val address = mailAddress.value?.mailAddress
                        if (address != null) {
                            usecase.mailCountRepository.setRead(address)
                        }
                    }
                }

                UserType.Anon -> {
                    usecase.mailCountRepository.refetch()
                }

                else -> {}
            }
        }
    }
}
