/*
 * Builds the main view state from four inputs, taking only the policy from the app state and
 * passing the other inputs through unchanged.
 */
package app.navigation

import app.model.AppStateModel
import app.model.LoadState

class ViewStateCombiner {
    fun combine(
        isOauthEligible: Boolean,
        appState: AppStateModel,
        loadState: LoadState,
        loggedIn: Boolean
    ) = MainViewState(
        isOauthEligible = isOauthEligible,
        policy = appState.policy,
        loadState = loadState,
        loggedIn = loggedIn
    )
}
