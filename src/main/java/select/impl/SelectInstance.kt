/*
 * A contract that lets a clause try to select an instance, passing its result.
 */
package select.impl

internal interface SelectInstance<in R> {
    fun trySelect(clauseObject: Any, result: Any?): Boolean
}
