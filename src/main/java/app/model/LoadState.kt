/*
 * Sealed outcome of a load: four states with no payload, or Exists wrapping a value; because T is
 * covariant, each Nothing-typed object fits any LoadState<T>.
 */
package app.model

sealed class LoadState<out T> {
    data object Loading : LoadState<Nothing>()
    data object Empty : LoadState<Nothing>()
    data object Error : LoadState<Nothing>()
    data object Maintenance : LoadState<Nothing>()
    data class Exists<out T>(val value: T) : LoadState<T>()
}
