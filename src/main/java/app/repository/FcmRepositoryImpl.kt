/*
 * Wraps callback-based messaging tasks as suspend functions that return Result. Each method
 * switches into the injected scope's context and suspends with suspendCoroutine. It then gets the
 * messaging instance from MessagingProvider, starts one task and resumes the coroutine from that
 * task's completion listener. A successful task becomes Result.ok, and a failed one becomes
 * UnknownFailure.UnknownError carrying the task's exception and its message. Subscribe and
 * unsubscribe use the same fixed topic name, so one undoes the other.
 */
package app.repository

import app.error.UnknownFailure
import app.messaging.MessagingProvider
import app.model.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The scope is held only for its coroutine context, which every method passes to withContext.
 */
internal class FcmRepositoryImpl(private val scope:CoroutineScope,): FcmRepository {

    override suspend fun subscribeTopic(): Result<Unit, UnknownFailure> {
        return withContext(scope.coroutineContext){
            // The coroutine resumes only from the completion listener, so the call stays suspended
            // until the task finishes.
            suspendCoroutine { continuation ->
                val messaging = MessagingProvider.messaging()

                messaging.subscribeToTopic(
                    "login"
                ).addOnCompleteListener {
                    if (it.isSuccessful) {
                        continuation.resume(Result.ok())
                    } else {
                        // If the task carries no exception, both the message and the cause passed
                        // here are null.
                        continuation.resume(
                            Result.fail(
                                UnknownFailure.UnknownError(
                                    message = it.exception?.message,
                                    cause = it.exception
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun unsubscribeTopic(): Result<Unit, UnknownFailure> {
        return withContext(scope.coroutineContext) {
            suspendCoroutine { continuation ->
                val messaging = MessagingProvider.messaging()
                // Same topic string as subscribeTopic, so this removes that subscription.
                messaging.unsubscribeFromTopic(
                    "login"
                ).addOnCompleteListener {
                    if (it.isSuccessful) {
                        continuation.resume(Result.ok())
                    } else {
                        continuation.resume(
                            Result.fail(
                                UnknownFailure.UnknownError(
                                    message = it.exception?.message,
                                    cause = it.exception
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun getPushToken(): Result<String, UnknownFailure> {
        return withContext(scope.coroutineContext) {
            suspendCoroutine { continuation ->
                val messaging = MessagingProvider.messaging()

                messaging.token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        // On success the task result is the token string, which is handed back as
                        // the Ok value.
                        continuation.resume(value = Result.ok<String>(it.result))
                    } else {
                        continuation.resume(
                            Result.fail<UnknownFailure>(
                                error = UnknownFailure.UnknownError(
                                    message = it.exception?.message,
                                    cause = it.exception
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
