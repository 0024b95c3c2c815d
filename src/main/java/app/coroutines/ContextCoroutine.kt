/*
 * Runs block with value as a step whose continuation is this object: the first resume starts
 * block, a later resume returns what block resumed it with, and a third raises an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Like CoroutineBlock, but runs in the given coroutine context
class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val value: Any?
) : ContinuationImpl(completion, context) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failure passed to the first resume is rethrown here, so block never starts.
            result.getOrThrow()
            block(value, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
