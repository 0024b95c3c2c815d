package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.model2.UrlValidator;
import app.navigation.MainAppKt;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Handles the result of the review info request and either starts the review flow or falls back to
 * opening the store page.
 */
public final class ReviewLauncher implements e4.c_2 {
    public final K4.e_2 flow;
    public final Activity activity;
    public final Context context;

    public ReviewLauncher(K4.e_2 flow, Activity activity, Context context) {
        this.flow = flow;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void c(e4.g_2 result) {
        p7.k_2.f("request", result);
        // On a failed request the user is sent to the store listing instead, so a review path is
        // always offered.
        if (result.m()) {
            K4.a_2 reviewInfo = (K4.a_2) result.i();
            K4.e_2 reviewManager = this.flow;
            reviewManager.getClass();
            e4.z_2 launchReviewFlow;
            // When this flag is set no dialog is started and an already completed task with a null
            // result is used.
            if (reviewInfo.b()) {
                launchReviewFlow = e4.j.e(null);
            } 
            else {
                Activity activity = this.activity;
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Passes the current system UI visibility so the wrapper activity can match the
                // caller's window.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                e4.h_2 completionSource = new e4.h_2<>();
                // The receiver completes the source when the wrapper activity reports back, which
                // finishes launchReviewFlow.
                intent.putExtra("result_receiver", new K4.d_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
                launchReviewFlow = completionSource.a;
            }
            p7.k_2.e("launchReviewFlow(...)", launchReviewFlow);
            launchReviewFlow.b(new ReviewResultListener(launchReviewFlow, this.context));
            return;
        } 
        else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.app");
            MainAppKt.openUrl(this.context, "https://play.google.com/store/apps/details?id=com.example.app");
            n8.a_2.a_3 app_log = n8.a_2.a;
            final StringBuilder builder = new StringBuilder("requestFlow failed: ");
            final Throwable h = result.h();
            // A missing cause is appended as the text "null".
            builder.append(h != null ? h.getMessage() : null);
            app_log.e(builder.toString());
        }
    }

}
