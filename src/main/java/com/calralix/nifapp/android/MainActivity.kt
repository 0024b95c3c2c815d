/*
 * Sets up the app's entry activity: it shows the splash screen, passes any Firebase dynamic link
 * to the banner handler, and renders the Compose tree through MainApp. On each start it reads
 * string extras from the current intent. When they describe a billing transition or a complete
 * announcement, it replaces the activity's intent with an ACTION_VIEW intent whose URI is a route
 * deeplink. The billing check runs first and returns, so an intent tagged as billing never reaches
 * the announcement check.
 */
package com.calralix.nifapp.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.di.InjectingActivity
import app.navigation.MainApp
import app.navigation.Route
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

class MainActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires; the splash stays
        // up until the first Compose frame from setContent below.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Failures are ignored. The failure listener is tied to this activity, so it is removed
        // when the activity stops.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener {
                app.banner.handleDynamicLink(it)
            }
            .addOnFailureListener(this) {}

        setContent {
            MainApp()
        }
    }

    override fun onStart() {
        super.onStart()

        val transitionId = intent.getStringExtra("id")
        val transitionType = intent.getStringExtra("type")
        // Only the exact value "billing" selects this branch. The id and type extras may still be
        // null and are passed on unchanged.
        val isBilling = intent.getStringExtra("transition_type") == "billing"

        if (isBilling) {
            val deeplink = Route.BillingRoute.buildBillingRoute(
                id = transitionId,
                type = transitionType
            )
            val newIntent = Intent(
                Intent.ACTION_VIEW,
                deeplink.toUri(),
                this,
                MainActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            setIntent(newIntent)
            return
        }

        val categoryType = intent.getStringExtra("category")
        val deeplink = intent.getStringExtra("url")
        // All four extras must be present. If any one is missing, the intent is left as it was.
        val isAnnouncement = (intent.extras != null
                && transitionId != null
                && transitionType != null
                && categoryType != null
                && deeplink != null)

        if (isAnnouncement) {
            val deeplinkUrl = Route.Announcement.createDeeplink(
                transitionId,
                transitionType,
                categoryType,
                deeplink
            )
            val newIntent = Intent(
                Intent.ACTION_VIEW,
                deeplinkUrl.toUri(),
                this,
                MainActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            setIntent(newIntent)
            return
        }
    }
}
