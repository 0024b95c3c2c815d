package app.account.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

// Takes the first run of exactly codeLength digits in the consented SMS as the verification code.
public final class SmsRetrieverReceiverHandler implements Function1<ActivityResult, kotlin.Unit> {
    public final int codeLength;
    public final Function1<String, kotlin.Unit> callback;
    public final MutableState<Boolean> state;

    public SmsRetrieverReceiverHandler(int codeLength, Function1<String, kotlin.Unit> callback, MutableState<Boolean> state) {
        this.codeLength = codeLength;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke(ActivityResult result) {
        Intent data;
        // Only RESULT_OK with intent data counts as consent; anything else leaves the
        // code for manual entry.
        if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                Timber.d("Sms received");
                // Digits before or after the code (a date, a phone number) are not part of it.
                Matcher code = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(message);
                if (code.find()) {
                    Timber.d("Verification code parsed");
                    callback.invoke(code.group());
                }
            }
        } else {
            Timber.d("Consent denied. User can type OTC manually.");
        }
        // The started flag is cleared after any result, so the retriever can be started again.
        state.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
