/*
 * Declares non-suspending reads, inserts and deletes for the user, collabo and docomo records,
 * plus observeUsers, a Flow of the combined user that may be null.
 */
package app.storage

import kotlinx.coroutines.flow.Flow
import app.entity.UserDocomoEntity
import app.entity.UserCollaboEntity
import app.entity.UserEntity
import app.entity.UserWithDetails

interface UserDao {
    fun getUser(): UserWithDetails?

    fun insertCollabo(userCollabo: UserCollaboEntity)

    fun insertDocomo(userDocomo: UserDocomoEntity)

    fun deleteUser()

    fun deleteCollabo()

    fun deleteDocomoTable()

    fun insertUser(userEntity: UserEntity)

    fun observeUsers(): Flow<UserWithDetails?>
}
