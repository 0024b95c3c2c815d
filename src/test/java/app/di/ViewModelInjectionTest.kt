/*
 * Starts the app through AppHost on an empty compose rule, then asks the activity's
 * ViewModelProvider for each view model class by name and checks that exactly that class came
 * back. It then drives LoginViewModel through a login and waits for the component's token
 * repository to hold a token. That shows the view model and the component share the same
 * repository.
 */
package app.di

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ui.LoginViewModel
import com.calralix.nifapp.android.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainApplication's component and MainActivity's Hilt factory create every view model of the app. */
@RunWith(RobolectricTestRunner::class)
class ViewModelInjectionTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val host = AppHost(rule)

    @After fun stop() = host.stop()

    @Test
    fun everyViewModelComesFromTheActivitysFactoryOnTheAppsOwnRepositories() {
        val activity = host.start().activity.get()
        val provider = ViewModelProvider(activity)
        // These are fully qualified class names: Class.forName throws if one is absent, and the
        // name check fails if the factory returns any other class.
        val names = listOf(
            "announcement.AnnouncementViewModel", "app.ui.appinfo.AppInfoViewModel", "app.billing.BillingViewModel",
            "home.HomeViewModel", "app.account.ui.LoginViewModel", "app.navigation.MainViewModel", "lorvemex.LorveMexViewModel",
            "app.point.PointViewModel", "app.account.ui.SmsLoginViewModel", "app.account.ui.SmsRequestViewModel",
            "app.support.SupportViewModel", "app.tutorial.TutorialViewModel", "app.webmail.WebMailWebViewViewModel",
            "app.webview.WebViewModel",
        )
        for (name in names) {
            // The cast is unchecked because Class.forName returns Class<*>.
            @Suppress("UNCHECKED_CAST")
            val viewModel = provider[Class.forName(name) as Class<ViewModel>]
            assertEquals(name, viewModel.javaClass.name)
        }
        // The login view model logs in through the app's one token repository, on the stand-in server.
        provider[LoginViewModel::class.java].apply {
            updateTextFieldId("abc12345")
            updatePassword("Pass-1234")
            login {}
        }
        // Login runs asynchronously, so the test polls until the token state is non-null, which
        // means the login stored a token.
        host.waitUntil { host.component.userTokenRepositoryProvider.get().getTokenState().value != null }
    }
}
