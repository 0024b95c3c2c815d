package app.storage

import app.entity.UserCollaboEntity
import app.entity.UserDocomoEntity
import app.entity.UserEntity
import app.entity.UserWithDetails
import app.model.UserIdentity
import com.calralix.nifapp.android.data.local.NifAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The signed-in user's identity over user_table and its collabo and docomo tables; at most one
 * user is stored.
 */
class UserStorageImpl(private val database: NifAppDatabase) {
    private val dao = database.userDao()

    fun observeUserIdentity(): Flow<UserIdentity?> = UserIdentityFlow(dao.observeUsers())

    /**
     * Blocking read; call it off the main thread.
     */
    fun getUserWithDetails(): UserWithDetails? = dao.getUser()

    /**
     * Replaces the stored identity in one transaction, so observers never see a mix of old and new
     * rows.
     */
    suspend fun saveUserIdentity(item: UserIdentity) = withContext(Dispatchers.IO) {
        database.runInTransaction(Runnable {
            // Deleting first also removes the old user's collabo and docomo rows, so a new
            // identity without them does not keep stale ones.
            deleteAll()
            dao.insertUser(UserEntity(item.niftyId, item.userType, item.registeredAt))
            // The child rows use the same niftyId as the user row; a null collabo or docomo leaves
            // its table empty.
            item.collabo?.let { dao.insertCollabo(UserCollaboEntity(item.niftyId, it.opened, it.openedAt)) }
            item.docomo?.let { dao.insertDocomo(UserDocomoEntity(item.niftyId, it.opened)) }
        })
    }

    suspend fun deleteUserIdentity() = withContext(Dispatchers.IO) {
        // Runs in a transaction so the three tables are cleared together.
        database.runInTransaction(Runnable { deleteAll() })
    }

    private fun deleteAll() {
        dao.deleteUser()
        dao.deleteCollabo()
        dao.deleteDocomoTable()
    }
}
