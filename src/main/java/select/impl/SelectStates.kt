/*
 * Marker values that SelectImplementation's state field holds before registration and after
 * cancellation or completion.
 */
package select.impl

import kotlinx.coroutines.internal.Symbol

internal object SelectStates {

    @JvmField
    val STATE_REG: Symbol = Symbol("STATE_REG")
    @JvmField
    val STATE_COMPLETED: Symbol = Symbol("STATE_COMPLETED")
    @JvmField
    val STATE_CANCELLED: Symbol = Symbol("STATE_CANCELLED")
}
