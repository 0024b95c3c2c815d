package app.account.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS user-consent broadcast and asks the user, through the launcher that the state
 * holds, for the message.
 */
class SmsConsentReceiver(private val state: State<ActivityResultLauncher<Intent>>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        // A missing status gives null, which also fails this check. Only SUCCESS goes on.
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return
        // state.value is read when the broadcast arrives, so the latest launcher is used. A
        // missing consent intent does nothing.
        IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
            ?.let { state.value.launch(it) }
    }
}

/**
 * Unregisters the receiver when its effect leaves the composition.
 */
class ReceiverDisposable(private val context: Context, private val receiver: BroadcastReceiver) : androidx.compose.runtime.DisposableEffectResult {
    /**
     * This must be the same context the receiver was registered on. Unregistering a receiver that
     * is not registered throws.
     */
    override fun dispose() = context.unregisterReceiver(receiver)
}
