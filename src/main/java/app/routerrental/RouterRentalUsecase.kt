package app.routerrental

import app.repository.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Whether the Wi-Fi router rental is offered: to users whose collabo line has opened.
 */
class RouterRentalUsecase(private val userIdentityRepository: BillingDataSource) {
    fun observeRouterRental(scope: CoroutineScope): StateFlow<Boolean> =
        userIdentityRepository.stateFlow.map { it?.collabo?.opened == true }.stateIn(scope, SharingStarted.Eagerly, false)
}
