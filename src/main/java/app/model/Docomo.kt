/*
 * Immutable holder of one opened flag and no other state.
 */
package app.model

data class Docomo(
    val opened: Boolean,
)
