@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Unlike CoroutineBlock it runs no block; the first resumed result completes it.
 */
class ResumeImmediately(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    // Rethrows a failure, otherwise hands the resumed value straight back
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
