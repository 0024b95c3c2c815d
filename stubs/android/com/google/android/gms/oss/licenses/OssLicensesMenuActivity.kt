package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Stand-in for Play services' open-source licences screen (play-services-oss-licenses is not
 * served here, and the list it shows is written by its Gradle plugin): an activity under the title
 * that the app sets.
 */
class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        // This shows only the title text, whereas the Play services activity lists the app's
        // open-source licences.
        setContentView(TextView(this).apply { text = title })
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
