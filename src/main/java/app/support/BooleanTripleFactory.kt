/*
 * Packs three flags into a Triple, in the shape ViewStateCombiner takes as its second argument.
 */
package app.support

fun BooleanTripleFactory(first: Boolean, second: Boolean, third: Boolean): Triple<Boolean, Boolean, Boolean> {
    return Triple(first, second, third)
}
