@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Starts the block with its receiver on the first resume, then passes the block's result through
class CoroutineBlock(
    completion: Continuation<Any?>,
    val receiver: Any?,
    val block: (Any?, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means the block is running, 2 means done; any later resume hits the
     * error branch.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failure delivered before starting is rethrown, so the block never runs.
            result.getOrThrow()
            block(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
