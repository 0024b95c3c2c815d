package home;

import android.content.Context;

import app.model2.UrlValidator;
import app.navigation.MainAppKt;

/**
 * Checks the finished review flow task and falls back to the store page if the dialog was not
 * shown.
 */
public final class ReviewResultListener implements e4.c_2 {
    public final e4.g_2 reviewTask;
    public final Context context;

    public ReviewResultListener(e4.z_2 task, Context context) {
        this.reviewTask = task;
        this.context = context;
    }

    @Override
    public final void c(e4.g_2 result) {
        p7.k_2.f("<unused var>", result);
        e4.g_2 reviewTaskResult = this.reviewTask;
        // The listener's own argument is ignored; success is read from the task passed to the
        // constructor.
        if (reviewTaskResult.m()) {
            n8.a_2.a.e("In-app review dialog was shown.");
            return;
        } 
        else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.app");
            MainAppKt.openUrl(this.context, "https://play.google.com/store/apps/details?id=com.example.app");
            n8.a_2.a_3 app_log = n8.a_2.a;
            final StringBuilder builder = new StringBuilder("In-app review dialog was not shown: ");
            final Throwable h = reviewTaskResult.h();
            // A missing cause is appended as the text "null".
            builder.append(h != null ? h.getMessage() : null);
            app_log.e(builder.toString());
        }
    }
    
}
