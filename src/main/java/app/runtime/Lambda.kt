/*
 * A serializable function base that fixes arity at construction and delegates toString to
 * renderLambdaToString.
 */
package app.runtime

internal abstract class Lambda<out R>(
    override val arity: Int
) : FunctionWithArity<R>, java.io.Serializable {
    override fun toString(): String = renderLambdaToString(this)
}
