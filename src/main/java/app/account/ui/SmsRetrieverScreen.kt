package app.account.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import app.login.InputSmsInfo
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Reads the code from the SMS with the user's consent (SMS User Consent API): starts listening,
 * and while it listens a receiver asks the user for the message; the code of codeLength digits
 * goes to callback.
 */
@Composable
fun SmsRetrieverScreen(codeLength: Int, callback: (String) -> Unit) {
    val context = LocalContext.current
    // started is remembered, so the start request is not repeated on recomposition while it stays
    // true.
    val started = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SmsRetrieverReceiverHandler(codeLength, callback, started),
    )
    // The receiver reads the current launcher through this state, so a new launcher needs no
    // re-registration.
    val launcherState = rememberUpdatedState(launcher)
    // Keyed on started, so a start is requested only while it is false. A failed start leaves it
    // unchanged.
    LaunchedEffect(started.value) {
        if (!started.value) {
            // A null sender means a message from any sender can trigger the consent prompt.
            SmsRetriever.getClient(context).startSmsUserConsent(null).addOnSuccessListener { SmsRetrieverStartHandler(0, started).invoke(it) }
        }
    }
    // The receiver is registered only once listening has started. Leaving this branch disposes it.
    if (started.value) {
        DisposableEffect(context) {
            BroadcastReceiverEffect(SmsRetriever.SMS_RETRIEVED_ACTION, context, SmsRetriever.SEND_PERMISSION, launcherState)
                .invoke(this)
        }
    }
}

/**
 * The code field, filled by hand or by SmsRetrieverScreen.
 */
@Composable
fun SmsRetrieverOtpField(otpPassword: String, placeholder: String, onOtpChanged: (String) -> Unit) {
    InputSmsInfo(
        inputText = otpPassword,
        placeholder = placeholder,
        keyboardType = KeyboardType.Number,
        onValueChange = onOtpChanged,
    )
}
