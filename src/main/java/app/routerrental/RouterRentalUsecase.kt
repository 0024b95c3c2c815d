package app.routerrental

import app.repository.UserIdentityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Whether the Wi-Fi router rental applies to the user: it comes with an opened docomo line.
 */
class RouterRentalUsecase(private val userIdentityRepository: UserIdentityRepository) {
    /**
     * The initial value is read from the current identity, so the flow is correct before the
     * mapped flow first emits. A null user or null docomo gives false.
     */
    fun observeRouterRental(scope: CoroutineScope): StateFlow<Boolean> =
        userIdentityRepository.stateFlow.map { it?.docomo?.opened == true }
            .stateIn(scope, SharingStarted.Eagerly, userIdentityRepository.stateFlow.value?.docomo?.opened == true)
}
