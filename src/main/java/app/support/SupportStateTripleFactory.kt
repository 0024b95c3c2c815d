/*
 * Packs the announcement load state and two flags into a Triple, for ViewStateCombiner's first
 * argument.
 */
package app.support

import app.model.AnnouncementCount
import app.model.LoadState

fun SupportStateTripleFactory(first: LoadState<AnnouncementCount>, second: Boolean, third: Boolean): Triple<LoadState<AnnouncementCount>, Boolean, Boolean> {
    return Triple(first, second, third)
}
