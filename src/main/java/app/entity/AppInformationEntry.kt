/*
 * Holds an id paired with a version number as an immutable value.
 */
package app.entity

public data class AppInformationEntry(
    val id: Int,

    val version: Int
)
