/*
 * Builds and runs the HTTP call behind one service method. invoke wraps the stored request
 * factory, call factory and response converter, plus that call's arguments, in a new OkHttpCall
 * and passes it to adapt. CallAdapted returns whatever its CallAdapter produces. The two suspend
 * variants take the caller's Continuation from the last argument and start a coroutine on it. That
 * start returns either the finished value or COROUTINE_SUSPENDED. Exceptions thrown while starting
 * are redelivered through suspendAndThrow, so the caller sees them after a suspension.
 */
package retrofit

import callback.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody

/**
 * Each invoke builds a fresh OkHttpCall from that call's arguments, and the subclass decides how
 * to return it.
 */
internal abstract class HttpServiceMethod<ResponseT : Any, ReturnT>(val requestFactory: RequestFactory, val callFactory: okhttp3.Call.Factory, val responseConverter: Converter<ResponseBody, ResponseT>) : ServiceMethod<ReturnT>() {
    /**
     * The cast is unchecked and erased, so a mismatched adapter type fails only where the caller
     * uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun invoke(instance: Any, args: Array<Any?>): ReturnT = adapt(
        OkHttpCall(
            requestFactory = requestFactory,
            responseConverter = responseConverter,
            args = args,
            objectInstance = instance,
            callFactory = callFactory
        ),
        args,
    ) as ReturnT

    // The last argument of a suspending service method is its continuation
    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class CallAdapted<ResponseT : Any, ReturnT>(requestFactory: RequestFactory, callFactory: okhttp3.Call.Factory, responseConverter: Converter<ResponseBody, ResponseT>, val callAdapter: CallAdapter<ResponseT, ReturnT>) :
        HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        // This is the non-suspending path, so args is not read here.
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? = callAdapter.adapt(call)
    }

    /**
     * The coroutine resumes with whatever ContinuationCallback passes it, rather than with an
     * awaited body.
     */
    class SuspendForResponse<ResponseT : Any>(requestFactory: RequestFactory, callFactory: okhttp3.Call.Factory, responseConverter: Converter<ResponseBody, ResponseT>, val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>) :
        HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = callAdapter.adapt(call)
            // The coroutine started below completes into this continuation, which Kotlin places in
            // the last argument of a suspending method.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                suspend {
                    suspendCancellableCoroutine<Any?> {
                        // Cancelling the caller's coroutine also cancels the adapted HTTP call.
                        it.invokeOnCancellation { adapted.cancel() }
                        adapted.enqueue(ContinuationCallback(it))
                    }
                }.startCoroutineUninterceptedOrReturn(continuation)
            } catch (throwable: Exception) {
                // Only Exception is caught here, so an Error thrown while starting propagates
                // synchronously.
                suspend { throwable.suspendAndThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }

    /**
     * isUnit routes Unit-returning methods to awaitNullable, so an empty body does not fail; the
     * other path uses await, which fails on a null body.
     */
    class SuspendBodyServiceMethod<ResponseT : Any>(requestFactory: RequestFactory, callFactory: okhttp3.Call.Factory, responseConverter: Converter<ResponseBody, ResponseT>, val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>, val isUnit: Boolean) :
        HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        val isNullable: Boolean = false

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = callAdapter.adapt(call)
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                if (isUnit) {
                    @Suppress("UNCHECKED_CAST")
                    val unitCall = adapted as Call<Unit?>
                    suspend { unitCall.awaitNullable() }.startCoroutineUninterceptedOrReturn(continuation)
                } else if (isNullable) {
                    suspend { adapted.awaitNullable() }.startCoroutineUninterceptedOrReturn(continuation)
                } else {
                    suspend { adapted.await() }.startCoroutineUninterceptedOrReturn(continuation)
                }
            } catch (throwable: VirtualMachineError) {
                // Fatal JVM errors are rethrown at once instead of being routed through the
                // continuation.
                throw throwable
            } catch (throwable: ThreadDeath) {
                throw throwable
            } catch (throwable: LinkageError) {
                throw throwable
            } catch (throwable: Throwable) {
                // Every other Throwable, including Errors, resumes the caller with the failure on
                // Dispatchers.Default.
                suspend { throwable.suspendAndThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }
}
