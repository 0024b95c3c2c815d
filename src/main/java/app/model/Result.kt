package app.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The outcome of a call that does not throw: a value, or an error of type E.
 */
sealed class Result<out V, out E> {
    /**
     * Covariant in both parameters, so a Success<V, Nothing> fits wherever any Result<V, E> is
     * expected.
     */
    data class Success<out V, out E>(val value: V) : Result<V, E>()
    data class Failure<out V, out E>(val error: E) : Result<V, E>()

    companion object {
        /**
         * A success that carries no value, for calls that only report whether they worked.
         */
        fun ok(): Result<Unit, Nothing> = Success(Unit)
        fun <V> ok(value: V): Result<V, Nothing> = Success(value)
        /**
         * Nothing as the value type lets this widen to a Result of any value type.
         */
        fun <E> fail(error: E): Result<Nothing, E> = Failure(error)
    }
}

/**
 * When this returns false, the result is a Failure and its error can be read.
 */
@OptIn(ExperimentalContracts::class)
fun <V, E> Result<V, E>.isSuccess(): Boolean {
    // The contract lets callers read error straight after an if (!r.isSuccess()) check.
    contract { returns(false) implies (this@isSuccess is Result.Failure<V, E>) }
    return this is Result.Success
}

/**
 * Runs block on the value of a Success; a Failure passes through unchanged.
 */
inline fun <V, E, U> Result<V, E>.then(block: (V) -> Result<U, E>): Result<U, E> = when (this) {
    is Result.Success -> block(value)
    is Result.Failure -> Result.Failure(error)
}

/**
 * Runs block on the error of a Failure; a Success passes through unchanged.
 */
inline fun <V, E, F> Result<V, E>.catch(block: (E) -> Result<V, F>): Result<V, F> = when (this) {
    is Result.Success -> Result.Success(value)
    is Result.Failure -> block(error)
}

/**
 * Only runs block for a side effect. It returns this same instance, so calls can be chained.
 */
inline fun <V, E> Result<V, E>.onSuccess(block: (V) -> Unit): Result<V, E> {
    if (this is Result.Success) block(value)
    return this
}

/**
 * Same as onSuccess, but only for a Failure.
 */
inline fun <V, E> Result<V, E>.onFailure(block: (E) -> Unit): Result<V, E> {
    if (this is Result.Failure) block(error)
    return this
}
