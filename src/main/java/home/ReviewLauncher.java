/*
 * Receives the result of an in-app review request and either launches the review flow or falls
 * back to opening a fixed store page. On success, the flow starts on activity and a
 * ReviewResultListener is attached to its task; that listener repeats the same fallback if the
 * dialog is not shown. On failure, the page is opened through context and the failure is logged.
 */
package home;

import android.app.Activity;
import android.content.Context;

import app.model.UrlValidator;
import app.navigation.MainAppKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewLauncher implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final Context context;

    public ReviewLauncher(ReviewManager reviewManager, Activity activity, Context context) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> result) {
        // A null task fails here with an exception before either branch runs.
        Intrinsics.checkNotNullParameter(result, "request");
        if (result.isSuccessful()) {
            ReviewInfo reviewInfo = result.getResult();
            Task<Void> launchReviewFlow = reviewManager.launchReviewFlow(this.activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
            // The listener receives the same task it is attached to, so it can check that task's
            // status itself.
            launchReviewFlow.addOnCompleteListener(new ReviewResultListener(launchReviewFlow, this.context));
            return;
        } 
        else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.app");
            MainAppKt.openUrl(this.context, "https://play.google.com/store/apps/details?id=com.example.app");
            final StringBuilder builder = new StringBuilder("requestFlow failed: ");
            final Throwable exception = result.getException();
            // With no exception, the log reads "requestFlow failed: null", because appending a
            // null String adds the text null.
            builder.append(exception != null ? exception.getMessage() : null);
            Timber.i(builder.toString());
        }
    }

}
