package app.account.ui;

import android.content.Intent;

// Takes the first codeLength digits of the consented SMS as the verification code.
public final class SmsRetrieverReceiverHandler implements o7.Function1 {
    public final int codeLength;
    public final o7.Function1 callback;
    public final T.o0_2 state;

    public SmsRetrieverReceiverHandler(int codeLength, o7.Function1 callback, T.o0_2 state) {
        this.codeLength = codeLength;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        f.a_2 result = (f.a_2) arg;
        p7.Intrinsics.f("it", result);
        Intent data;
        // Only a result code of -1 with intent data counts as consent; anything else leaves the
        // code for manual entry.
        if (result.p == -1 && (data = result.q) != null) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
                n8.a_2.a.a("Sms received");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < message.length(); i++) {
                    char c = message.charAt(i);
                    // Only digits are kept, so "Code 12-34" gives "1234".
                    if (Character.isDigit(c)) sb.append(c);
                }
                String digits = sb.toString();
                u7.c_2 codeRange = u7.f_2.z(0, codeLength);
                p7.Intrinsics.f("<this>", digits);
                p7.Intrinsics.f("range", codeRange);
                // The range runs 0 to codeLength-1, so codeLength 6 takes the first six digits;
                // fewer digits than that throws.
                String code = digits.substring(codeRange.p, codeRange.q + 1);
                p7.Intrinsics.e("substring(...)", code);
                n8.a_2.a.a("Verification code parsed");
                callback.invoke(code);
            }
            // The started flag is cleared after any consented result, even one with no message.
            state.setValue(false);
        } else {
            n8.a_2.a.a("Consent denied. User can type OTC manually.");
        }
        return b7.Unit.INSTANCE;
    }
}
