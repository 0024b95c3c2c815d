/*
 * Keeps a select's progress in a single volatile field that is changed only by compare-and-set
 * through a shared field updater. The field starts at STATE_REG. Each registration turns it into a
 * growing list, and cancellation moves it to STATE_CANCELLED unless it is already completed.
 * trySelect and tryRegister read the same field, so a cancellation that wins the race makes later
 * registrations return 2.
 */
package select.impl

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

@PublishedApi
internal class SelectImplementation<R> : CancelHandler, SelectInstance<R>, Waiter {
    @Volatile
    private var `state$volatile`: Any? = SelectStates.STATE_REG

    public override fun trySelect(clauseObject: Any, result: Any?): Boolean {
        // Only a registered clause (1) counts as selected; 2 and 3 mean cancelled or completed.
        val tryRegisterResult = this.tryRegister(clauseObject)
        return tryRegisterResult == 1
    }

    public override fun invoke(cause: Throwable?) {
        while (true) {
            val oldState = UPDATER.get(this)
            if (oldState === SelectStates.STATE_COMPLETED) {
                return
            }
            // A failed swap means another thread changed the state, so the loop rereads it. A
            // registered list is replaced outright.
            if (UPDATER.compareAndSet(this, oldState, SelectStates.STATE_CANCELLED)) {
                return
            }
        }
    }

    public override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
    }

    /**
     * Returns 1 when [rec] was added to the registered list, 2 when cancelled, 3 when already completed.
     */
    @PublishedApi
    internal fun tryRegister(rec: Any?): Int {
        while (true) {
            val state = UPDATER.get(this)
            when {
                // a stored continuation is waited out by retrying
                state is CancellableContinuation<*> -> continue

                state == SelectStates.STATE_REG -> {
                    // The first registration replaces the marker with a one-element list, for
                    // example [a].
                    val list = listOf(rec)
                    if (UPDATER.compareAndSet(this, state, list)) return 1
                }

                state == SelectStates.STATE_COMPLETED || state is SelectImplementation<*>.Cancellation -> return 3 // already completed
                state == SelectStates.STATE_CANCELLED -> return 2 // cancelled
                state is List<*> -> {
                    // The old list is left untouched, so a failed swap can retry with a fresh
                    // read. For example, [a] plus b gives [a, b].
                    val result = state + rec
                    if (UPDATER.compareAndSet(this, state, result)) return 1
                }

                else -> error("Unexpected state: $state")
            }
        }
    }

    companion object {
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<SelectImplementation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                SelectImplementation::class.java,
                Any::class.java,
                "state\$volatile"
            )
    }

    @PublishedApi
    internal inner class Cancellation
}
