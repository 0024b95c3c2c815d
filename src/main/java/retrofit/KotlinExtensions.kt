package retrofit

import kotlin.KotlinNullPointerException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

/**
 * Suspending function that awaits the completion of a [Call].
 *
 * Throws an exception if the HTTP request failed or the response body was null.
 */
suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }

    // Every callback path resumes the continuation exactly once.
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with a null body fails because T is non-null. The message
                // names the service and method.
                if (body == null) {
                    // The request must carry an Invocation tag, or !! throws inside the callback.
                    val invocation = call.request().tag(Invocation::class.java)!!
                    continuation.resumeWithException(
                        KotlinNullPointerException(
                            "Response from " +
                                invocation.service.name +
                                "." +
                                invocation.method.name +
                                " was null but response body type was declared as non-null",
                        ),
                    )
                } else {
                    continuation.resume(body)
                }
            } else {
                // Responses outside 2xx fail with HttpException, which wraps the response.
                continuation.resumeWithException(HttpException(response))
            }
        }
    })
}

/**
 * Suspending function that awaits the completion of a [Call].
 *
 * Throws an exception if the HTTP request failed. Will return `null` if the response body was null.
 */
suspend fun <T> Call<T>.awaitNullable(): T? = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }

    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // A null body resumes with null instead of failing.
                continuation.resume(response.body())
            } else {
                continuation.resumeWithException(HttpException(response))
            }
        }
    })
}

/**
 * This extension method throws [Throwable] in a suspending way, resuming on the default dispatcher.
 *
 * @receiver Throwable to throw
 */
suspend fun Throwable.suspendAndThrow(): Nothing {
    // The throw happens after a real suspension on Dispatchers.Default instead of from the
    // caller's frame. COROUTINE_SUSPENDED signals that the resume comes later.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() routes the resumption through the continuation's own dispatcher.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        COROUTINE_SUSPENDED
    }
}
