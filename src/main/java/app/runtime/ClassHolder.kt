/*
 * Contract for types that expose an underlying Java Class.
 */
package app.runtime

interface ClassHolder {
    val jClass: Class<*>
}
