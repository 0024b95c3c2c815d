/*
 * Converts each UserWithDetails from upstream into a UserIdentity, keeping the order and passing a
 * null value through as null, so downstream gets exactly one item per upstream item.
 */
package app.storage

import app.entity.UserWithDetails
import app.model.Collabo
import app.model.Docomo
import app.model.UserIdentity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdentityFlow(private val upstream: Flow<UserWithDetails?>) : Flow<UserIdentity?> {
    override suspend fun collect(collector: FlowCollector<UserIdentity?>) {
        upstream.collect(object : FlowCollector<UserWithDetails?> {
            override suspend fun emit(value: UserWithDetails?) {
                // let returns emit's Unit, never null, so the run branch fires only when value
                // itself is null.
                value?.let {
                    // A missing collabo or docomo stays null; registeredAt comes from the user's
                    // createdAt.
                    collector.emit(UserIdentity(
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
