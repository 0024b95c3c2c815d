package app.support

import app.model2.AnnouncementCount
import app.model2.LoadState

/**
 * Groups three values so ViewStateCombiner can take them as one argument.
 */
fun SupportStateTripleFactory(first: LoadState<AnnouncementCount>, second: Boolean, third: Boolean): Triple<LoadState<AnnouncementCount>, Boolean, Boolean> {
    return Triple(first, second, third)
}
