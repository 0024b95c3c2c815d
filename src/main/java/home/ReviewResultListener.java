/*
 * Handles completion of the review flow task. If the dialog was shown, it logs that; otherwise it
 * opens the fixed store page through context and logs the reason.
 */
package home;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import app.model.UrlValidator;
import app.navigation.MainAppKt;

public final class ReviewResultListener implements OnCompleteListener<Void> {
    /**
     * When built by ReviewLauncher, this is the same task the listener is attached to, so its
     * status matches the result passed to onComplete.
     */
    public final Task<Void> reviewTask;
    public final Context context;

    public ReviewResultListener(Task<Void> task, Context context) {
        this.reviewTask = task;
        this.context = context;
    }

    @Override
    public final void onComplete(Task<Void> result) {
        Intrinsics.checkNotNullParameter(result, "<unused var>");
        if (reviewTask.isSuccessful()) {
            Timber.i("In-app review dialog was shown.");
            return;
        } 
        else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.app");
            MainAppKt.openUrl(this.context, "https://play.google.com/store/apps/details?id=com.example.app");
            final StringBuilder builder = new StringBuilder("In-app review dialog was not shown: ");
            final Throwable exception = reviewTask.getException();
            // A missing exception yields the text null at the end of the log line.
            builder.append(exception != null ? exception.getMessage() : null);
            Timber.i(builder.toString());
        }
    }
    
}
