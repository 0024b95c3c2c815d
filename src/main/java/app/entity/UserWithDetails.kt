/*
 * Bundles a user with its collabo and docomo records, either of which may be absent.
 */
package app.entity

public data class UserWithDetails(
    val user: UserEntity,

    val collabo: UserCollaboEntity?,

    val docomo: UserDocomoEntity?
)
