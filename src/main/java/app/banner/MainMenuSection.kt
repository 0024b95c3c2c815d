/*
 * Shows up to three notice cards, spaced 8dp apart in a centred column, for the follow link, the
 * individual status message and router rental. A state counts only when it is LoadState.Exists;
 * follow and status also need a non-null url, and rental needs true. If none qualify, no column is
 * emitted at all.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LoadState
import app.model.NavigationItem
import app.model.OpenFollow
import app.model.OpenStatusIndividualMessage
import app.model.UrlValidator

@Composable
fun MainMenuSection(
    modifier: Modifier = Modifier,
    openFollow: LoadState<OpenFollow?>,
    openStatusIndividualMessage: LoadState<OpenStatusIndividualMessage?>,
    routerRental: LoadState<Boolean>,
    onUrlValid: (UrlValidator) -> Unit = { _ -> },
    onNavigate: (NavigationItem) -> Unit = {}
) {
    // Any state other than Exists, or an Exists holding null, yields null here, so hasFollow is
    // false.
    val follow = (openFollow as? LoadState.Exists)?.value
    val hasFollow = follow?.url != null
    
    val status = (openStatusIndividualMessage as? LoadState.Exists)?.value
    val hasStatus = status?.url != null
    
    val hasRental = (routerRental as? LoadState.Exists)?.value ?: false

    if (hasFollow || hasStatus || hasRental) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (hasFollow) {
                // Neither !! can throw, because hasFollow is only true when follow and its url are
                // both non-null.
                val followUrl = follow!!.url!!
                NoticeCard(modifier, follow.message) {
                    onUrlValid(UrlValidator(followUrl))
                    onNavigate(NavigationItem.OpenFollow())
                }
            }

            if (hasStatus) {
                val statusUrl = status!!.url!!
                NoticeCard(modifier, status.message) {
                    onUrlValid(UrlValidator(statusUrl))
                    // Unlike the follow card, navigation here carries the message as title along
                    // with the same URL.
                    onNavigate(NavigationItem.OpenStatusIndividualMessage(title = status.message, url = statusUrl))
                }
            }

            if (hasRental) {
                NoticeCard(modifier, "Wi-Fiルーターレンタルのお申込み・発送状況を確認できます") {
                    UrlOpener(onUrlValid, onNavigate, 0).invoke()
                }
            }
        }
    }

}
