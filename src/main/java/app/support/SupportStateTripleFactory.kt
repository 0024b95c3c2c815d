package app.support

import app.model2.LoadState

/**
 * Groups three values so ViewStateCombiner can take them as one argument.
 */
fun SupportStateTripleFactory(first: LoadState, second: Boolean, third: Boolean): Triple<LoadState, Boolean, Boolean> {
    return Triple(first, second, third)
}
