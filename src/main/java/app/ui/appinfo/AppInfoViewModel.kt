package app.ui.appinfo

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.model.NavigationItem
import kotlinx.coroutines.launch

/**
 * Analytics of the app info screen: the screen shown and each row tapped.
 */
class AppInfoViewModel(val analyticsRepository: AnalyticsDelegates) : ViewModel() {
    /**
     * Launched in viewModelScope, so a call still pending is cancelled once the model is cleared.
     */
    fun onScreenShown() {
        viewModelScope.launch { analyticsRepository.trackScreen("AppInfoScreen") }
    }

    fun sendSelectContent(event: NavigationItem) {
        // Each tap gets its own coroutine, so taps are sent independently of one another.
        viewModelScope.launch(block = SendSelectContentAction(this, event))
    }
}

/**
 * Where the rows of the app info screen lead: the operating company, the app's privacy policy, the
 * company's privacy policy, the licences; and back.
 */
data class AppInfoDirections(
    val onCompanyClick: () -> Unit,
    val onPrivacyPolicyClick: () -> Unit,
    val onPrivacyHandlingClick: () -> Unit,
    val onLicenseClick: () -> Unit,
    val back: () -> Unit,
)

/**
 * One row of the settings list; a row that is not enabled ignores taps.
 */
data class SettingsItem(val title: String, val enable: Boolean, val action: () -> Unit)

/**
 * The top bar's back button.
 */
@Composable
fun ButtonTopOnPop(directions: AppInfoDirections) {
    /**
     * directions.back runs directly on tap; contentDescription is what screen readers announce for
     * the icon.
     */
    IconButton(onClick = directions.back) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "戻る")
    }
}
