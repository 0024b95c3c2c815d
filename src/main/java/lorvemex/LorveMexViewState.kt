/*
 * One snapshot of the screen: the usage data's load state and the refresh flag.
 */
package lorvemex

import app.model.DataPlanUsage
import app.model.LoadState

data class LorveMexViewState(
    val lorvemex: LoadState<DataPlanUsage?>,
    val isRefreshing: Boolean,
)
