/*
 * A function that also reports its parameter count as arity.
 */
package app.runtime

internal interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}
