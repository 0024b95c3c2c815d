package app.storage

import D7.N_2
import app.entity.UserCarrier
import app.entity.UserCollabo
import app.entity.UserEntity
import app.entity.UserWithDetails

interface UserDao {
    fun getIdentity(): UserWithDetails

    fun setSubscription(collabo: UserCollabo)

    fun setFlag(carrier: UserCarrier)

    fun clear()

    fun refresh()

    fun sync()

    fun setIdentity(entity: UserEntity)

    /**
     * The element type is nullable, so collectors must handle an absent user.
     */
    fun getIdentityFlow(): N_2<UserWithDetails?>
}
