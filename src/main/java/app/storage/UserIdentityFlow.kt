package app.storage

import app.entity.UserWithDetails
import app.model2.Carrier2
import app.model2.Collabo2
import app.model2.HomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdentityFlow(private val upstream: Flow<UserWithDetails?>) : Flow<HomeItem?> {
    override suspend fun collect(collector: FlowCollector<HomeItem?>) {
        upstream.collect(object : FlowCollector<UserWithDetails?> {
            override suspend fun emit(value: UserWithDetails?) {
                // A null identity is forwarded as null rather than skipped, giving one emission
                // per upstream value.
                value?.let {
                    // A missing collabo or carrier stays null; timestamp comes from the user's
                    // createdAt.
                    collector.emit(HomeItem(
                        accountId = it.user.accountId,
                        type = it.user.type,
                        collabo = it.collabo?.let { c -> Collabo2(openedAt = c.openedAt, opened = c.opened) },
                        carrier = it.carrier?.let { d -> Carrier2(opened = d.opened) },
                        timestamp = it.user.createdAt
                    ))
                } ?: run { collector.emit(null) }
            }
        })
    }
}
