/*
 * Requests the notification-posting permission when the composable becomes visible, and reports
 * the outcome through the two callbacks. A launcher for the permission-request contract routes the
 * user's answer to onGranted or onDenied. An effect keyed on visible either launches that request
 * or reports a grant directly.
 */
package app.nifty.webview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun PushPermissionDialog(
    visible: Boolean,
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {}
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onDenied()
    }

    // Keyed on visible, so the check reruns only when visible changes. A false value does nothing,
    // and recompositions that keep it true do not ask again.
    LaunchedEffect(visible) {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // No request needed: already granted or below Android 13
                onGranted()
            }
        }
    }
}
