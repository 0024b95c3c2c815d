package app.storage

import app.entity.UserIdentity
import app.model2.Collabo
import app.model2.Docomo
import app.model2.HomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdentityFlow(private val upstream: Flow<UserIdentity?>) : Flow<HomeItem?> {
    override suspend fun collect(collector: FlowCollector<HomeItem?>) {
        upstream.collect(object : FlowCollector<UserIdentity?> {
            override suspend fun emit(value: UserIdentity?) {
                // A null identity is forwarded as null rather than skipped, giving one emission
                // per upstream value.
                value?.let {
                    // A missing collabo or docomo stays null; registeredAt comes from the user's
                    // createdAt.
                    collector.emit(HomeItem(
                        niftyId = it.user.niftyId,
                        userType = it.user.type,
                        collabo = it.collabo?.let { c -> Collabo(openedAt = c.openedAt, opened = c.opened) },
                        docomo = it.docomo?.let { d -> Docomo(opened = d.opened) },
                        registeredAt = it.user.createdAt
                    ))
                } ?: run { collector.emit(null) }
            }
        })
    }
}
