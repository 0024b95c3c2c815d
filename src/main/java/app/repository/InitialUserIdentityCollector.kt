/*
 * Reads the stored user and its optional collabo and docomo records on the IO dispatcher, then
 * copies them into a UserIdentity. It yields null when no user is stored. It reads the
 * repository's storage directly, so it needs the repository's internal storage field. The result
 * is the starting value of the repository's state before any storage flow emits.
 */
package app.repository

import app.model.Collabo
import app.model.Docomo
import app.model.UserIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitialUserIdentityCollector(
    private val repository: UserIdentityRepositoryImpl
) {
    class InitialUserIdentityMapper(
        private val repository: UserIdentityRepositoryImpl
    ) {
        fun map(): UserIdentity? {
            return repository.storage.getUserWithDetails()?.let {
                // collabo and docomo stay null when the stored user lacks them, and only their
                // opened fields are copied, plus openedAt for collabo.
                UserIdentity(
                    niftyId = it.user.niftyId,
                    userType = it.user.type,
                    collabo = it.collabo?.let { value ->
                        Collabo(
                            openedAt = value.openedAt,
                            opened = value.opened
                        )
                    },
                    docomo = it.docomo?.let { value ->
                        Docomo(
                            opened = value.opened
                        )
                    },
                    registeredAt = it.user.createdAt
                )
            }
        }
    }

    suspend fun collect() = withContext(Dispatchers.IO) {
        InitialUserIdentityMapper(repository).map()
    }
}
