/*
 * Flattens two state triples and two flags into a single SupportViewState.
 */
package app.support

import app.model.AnnouncementCount
import app.model.LoadState

fun ViewStateCombiner(state1: Triple<LoadState<AnnouncementCount>, Boolean, Boolean>, state2: Triple<Boolean, Boolean, Boolean>, isReloadNeeded: Boolean, isLogoutShown: Boolean): SupportViewState {
    // isReloadNeeded goes third, between state1's second and third values, so argument order
    // matters here.
    return SupportViewState(
        state1.first,
        state1.second,
        isReloadNeeded,
        state1.third,
        state2.first,
        state2.second,
        state2.third,
        isLogoutShown
    )
}
