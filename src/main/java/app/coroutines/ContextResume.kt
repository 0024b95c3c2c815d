@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Same pass-through as ResumeImmediately, but it carries a context, so a dispatcher can intercept
 * it.
 */
class ContextResume(
    completion: Continuation<Any?>,
    context: CoroutineContext
) : ContinuationImpl(completion, context) {
    // Rethrows a failure, otherwise hands the resumed value straight back
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
